/*
 * Shows the user's saved favorite poses as a two-column grid of images read from SQLHelper, where
 * each favorite's name holds a drawable resource id as text. onCreateView loads fav_list before
 * bindview attaches PosesAdapter. The list is reloaded either by a swipe-to-refresh gesture or by
 * the host calling update_on_activity_result, and each reload is followed by notifyDataSetChanged.
 * Tapping a card opens ViewPoseActivity for that pose.
 */
package education.poses.guide.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import education.poses.guide.R;
import education.poses.guide.activity.ViewPoseActivity;
import education.poses.guide.db.SQLHelper;
import education.poses.guide.model.FavoriteModel;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment {

    private View view;
    private Activity activity;
    private RecyclerView rv_poses_list;
    private int width, height;
    private PosesAdapter posesAdapter;
    /**
     * Replaced as a whole on every reload; the adapter reads this field directly, so each reload
     * must be followed by notifyDataSetChanged.
     */
    private ArrayList<FavoriteModel> fav_list = new ArrayList<>();
    private TextView tv_message;
    private SwipeRefreshLayout sr_favorite;

    public FavoriteFragment() {
        // Required empty public constructor
    }

    public FavoriteFragment(Activity activity) {
        this.activity = activity;
    }

    public static FavoriteFragment newInstance(Activity activity) {
        FavoriteFragment fragment = new FavoriteFragment(activity);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (activity == null) {
            // No activity was passed in when the fragment came from the empty constructor, so the
            // host it is attached to is used instead.
            activity = getActivity();
        }
        view = inflater.inflate(R.layout.fragment_favorite, container, false);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;

        // Loaded before bindview so the adapter has data when the grid is first laid out.
        fav_list = SQLHelper.getInstance().getFavoritePosesList();
        bindview(view);
        return view;
    }

    /**
     * Reloads the favorites and redraws the grid. posesAdapter and sr_favorite stay null until
     * bindview has run.
     */
    public void update_on_activity_result() {
        fav_list = SQLHelper.getInstance().getFavoritePosesList();

        if (posesAdapter != null) {
            // sr_favorite is assigned before posesAdapter in bindview, so it is set whenever this
            // guard passes; stopping the indicator here also ends a swipe refresh that is still
            // showing.
            sr_favorite.setRefreshing(false);
            posesAdapter.notifyDataSetChanged();
        }
    }

    private void bindview(View view) {
        tv_message = view.findViewById(R.id.tv_message);
        sr_favorite = view.findViewById(R.id.sr_favorite);
        sr_favorite.setColorSchemeResources(R.color.colorAccent);
        sr_favorite.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe reload runs in one step: the query runs, the indicator is stopped and
                // the grid redrawn in the same callback.
                fav_list = SQLHelper.getInstance().getFavoritePosesList();
                sr_favorite.setRefreshing(false);
                posesAdapter.notifyDataSetChanged();
            }
        });

        rv_poses_list = view.findViewById(R.id.rv_poses_list);
        posesAdapter = new PosesAdapter();

        // The grid is shown and the message hidden here whatever the number of favorites.
        rv_poses_list.setVisibility(View.VISIBLE);
        tv_message.setVisibility(View.GONE);
        rv_poses_list.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
        rv_poses_list.setAdapter(posesAdapter);
    }

    class PosesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.poses_list_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // The favorite name is parsed as a drawable resource id; a name that is not a whole
            // number throws NumberFormatException.
            Drawable drawable = getResources().getDrawable(Integer.parseInt(fav_list.get(position).getFavorite_name()));
            Glide.with(activity).load(drawable).into(myViewHolder.iv_main);
            myViewHolder.cv_main_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sends the same two extras as the category grid, the id as text and as an
                    // Integer, with request code 1234 on the host activity.
                    Intent intent = new Intent(activity, ViewPoseActivity.class);
                    // Parsing and printing again turns the stored name into plain decimal form, so
                    // a stored "0123" is sent as "123".
                    intent.putExtra("image_name", String.valueOf(Integer.parseInt(fav_list.get(position).getFavorite_name())));
                    intent.putExtra("image", Integer.parseInt(fav_list.get(position).getFavorite_name()));

                    activity.startActivityForResult(intent, 1234);
                }
            });
        }

        @Override
        public int getItemCount() {
            return fav_list.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private CardView cv_main_container;
            private ImageView iv_main;

            public MyViewHolder(View itemView) {
                super(itemView);
                cv_main_container = itemView.findViewById(R.id.cv_main_container);
                iv_main = itemView.findViewById(R.id.iv_main);
                // Square cards half the screen wide less 10 pixels, the same sizing as the
                // category grid.
                cv_main_container.getLayoutParams().width = (width / 2) - 10;
                cv_main_container.getLayoutParams().height = (width / 2) - 10;
            }
        }
    }
}
