/*
 * Shows a two-column grid of pose images filtered by the category picked in a drop-down. A switch
 * narrows the grid to one randomly picked pose of that category, and a refresh button picks again.
 * bindview fills the category list, wires the spinner, grid, switch and refresh button, then calls
 * update_poses. update_poses swaps the shared posesList array and tells PosesAdapter to redraw
 * from it. Tapping a card opens ViewPoseActivity for that image resource and counts the opening
 * toward an interstitial ad on every tenth one, and the screen width read in onCreateView sizes
 * each square card.
 */
package education.poses.guide.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.bumptech.glide.Glide;

import education.poses.guide.Constants;
import education.poses.guide.R;
import education.poses.guide.activity.MainActivity;
import education.poses.guide.activity.ViewPoseActivity;
import education.poses.guide.model.CategoryModel;

import java.util.ArrayList;
import java.util.Random;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

public class CategoryFragment extends Fragment {

    private View view;
    private Activity activity;
    private NiceSpinner sp_category;
    /**
     * Category labels paired with their pose arrays; the order matches the spinner indexes, so
     * update_poses looks a category up by the spinner's selected index.
     */
    private ArrayList<CategoryModel> categoryList = new ArrayList<>();
    private RecyclerView rv_poses_list;
    private PosesAdapter posesAdapter;
    private int width, height;
    /**
     * Image resource ids the grid currently shows; null until update_poses first runs, and
     * PosesAdapter reads it for both the count and each image, so it must be set before the grid
     * is laid out.
     */
    private Integer posesList[];
    private Switch switch_random;
    private ImageView iv_refresh;
    /**
     * Counts opened poses starting at 1, so the ad check in start_pose_activity passes on the
     * 10th, 20th and later multiples of ten.
     */
    private int int_ads_counter = 1;

    public CategoryFragment() {
        // Required empty public constructor
    }


    /**
     * Keeps the given activity for inflating rows and loading images; when the system recreates
     * the fragment through the empty constructor this stays null and onCreateView fills it in.
     */
    public CategoryFragment(Activity activity) {
        this.activity = activity;
    }

    public static CategoryFragment newInstance(Activity activity) {
        CategoryFragment fragment = new CategoryFragment(activity);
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
        view = inflater.inflate(R.layout.fragment_category, container, false);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Full display width in pixels; the view holders use it to size each card as a square half
        // the screen wide.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;

        bindview(view);
        return view;
    }

    /**
     * Order matters: the category list is filled before the spinner adapter reads it, and
     * update_poses runs last, after the adapter and switch exist, so posesList is set before the
     * grid asks for its item count.
     */
    private void bindview(View view) {

        sp_category = view.findViewById(R.id.sp_category);
        add_to_arrayList();
        sp_category.setAdapter(new CategoryList());
        sp_category.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // Re-filters on every category change, keeping random mode if the switch's
                // selected flag holds it.
                update_poses(switch_random.isSelected());
            }
        });

        // Starts on the first category, the one built from Constants.all.
        sp_category.setSelectedIndex(0);

        rv_poses_list = view.findViewById(R.id.rv_poses_list);
        rv_poses_list.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
        posesAdapter = new PosesAdapter();
        rv_poses_list.setAdapter(posesAdapter);


        switch_random = view.findViewById(R.id.switch_random);
        switch_random.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed limits this to changes made by the user's touch, so only a real toggle
                // changes the mode and reloads the grid.
                if (buttonView.isPressed()) {
                    // The switch's selected flag stores the random mode that the spinner and
                    // refresh handlers read, kept alongside its checked state.
                    switch_random.setSelected(isChecked);
                    if (switch_random.isSelected()) {
                        iv_refresh.setVisibility(View.VISIBLE);
                    } else {
                        iv_refresh.setVisibility(View.GONE);
                    }
                    update_poses(isChecked);
                }
            }
        });

        iv_refresh = view.findViewById(R.id.iv_refresh);
        // Matches the refresh button to the initial random mode; the button only appears when
        // there is a random pick to redraw.
        if (switch_random.isSelected()) {
            iv_refresh.setVisibility(View.VISIBLE);
        } else {
            iv_refresh.setVisibility(View.GONE);
        }
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In random mode this draws a new random pose; otherwise it just reloads the full
                // category.
                update_poses(switch_random.isSelected());
            }
        });

        update_poses(switch_random.isSelected());
    }

    /**
     * Resets posesList to the selected category's full array, then in random mode replaces it with
     * a one-element array holding a pose drawn by Random. For example a category of 12 poses draws
     * an index from 0 to 11 and the grid shows only that image. Any exception thrown here, such as
     * nextInt rejecting an empty category, is logged instead of propagated.
     */
    private void update_poses(boolean isChecked) {
        try {
            posesList = categoryList.get(sp_category.getSelectedIndex()).getList();
            if (isChecked) {
                // show a single random pose of the selected category
                int index = new Random().nextInt(posesList.length);
                posesList = new Integer[]{posesList[index]};
            }
            posesAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("update_poses", e.getMessage());
        }

    }

    /**
     * Fills categoryList in the fixed order the spinner shows, each entry pairing a localized
     * label with its array from Constants; clearing first keeps repeated calls from duplicating
     * entries.
     */
    private void add_to_arrayList() {
        categoryList.clear();
        categoryList.add(new CategoryModel(getResources().getString(R.string._all), Constants.all));
        categoryList.add(new CategoryModel(getResources().getString(R.string._oral), Constants.oral));
        categoryList.add(new CategoryModel(getResources().getString(R.string._lying_all), Constants.lyingAll));
        categoryList.add(new CategoryModel(getResources().getString(R.string._sitting_all), Constants.sittingAll));
        categoryList.add(new CategoryModel(getResources().getString(R.string._standing_all), Constants.standingAll));
        categoryList.add(new CategoryModel(getResources().getString(R.string._lying_simple), Constants.lyingSimple));
        categoryList.add(new CategoryModel(getResources().getString(R.string._sitting_simple), Constants.sittingSimple));
        categoryList.add(new CategoryModel(getResources().getString(R.string._standing_simple), Constants.standingSimple));
        categoryList.add(new CategoryModel(getResources().getString(R.string._simple_all), Constants.simpleAll));
        categoryList.add(new CategoryModel(getResources().getString(R.string._lying_medium), Constants.lyingMedium));
        categoryList.add(new CategoryModel(getResources().getString(R.string._sitting_medium), Constants.sittingMedium));
        categoryList.add(new CategoryModel(getResources().getString(R.string._standing_medium), Constants.standingMedium));
        categoryList.add(new CategoryModel(getResources().getString(R.string._difficulty_all), Constants.difficultyAll));
        categoryList.add(new CategoryModel(getResources().getString(R.string._lying_hard), Constants.lyingHard));
        categoryList.add(new CategoryModel(getResources().getString(R.string._sitting_hard), Constants.sittingHard));
        categoryList.add(new CategoryModel(getResources().getString(R.string._standing_hard), Constants.standingHard));
        categoryList.add(new CategoryModel(getResources().getString(R.string._hard_all), Constants.hardAll));
    }

    /**
     * Spinner adapter over categoryList; getItem returns the label rather than the model, and item
     * ids are simply positions.
     */
    class CategoryList extends BaseAdapter {

        @Override
        public int getCount() {
            return categoryList.size();
        }

        @Override
        public Object getItem(int position) {
            return categoryList.get(position).getName();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a new row only when no convertView is given; the label is set on every call
            // because a reused row may still show another category.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                convertView = inflater.inflate(R.layout.category_list_item, parent, false);
            }
            ViewHolder holder = new ViewHolder();
            holder.tv_category_name = convertView.findViewById(R.id.tv_category_name);
            holder.tv_category_name.setText(categoryList.get(position).getName());
            return convertView;
        }

        class ViewHolder {
            TextView tv_category_name;
        }
    }


    /**
     * Grid adapter over posesList; it holds no data of its own, so each change made in
     * update_poses must be followed by notifyDataSetChanged.
     */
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
            // Glide loads the drawable by its resource id.
            Glide.with(activity).load(posesList[position]).into(myViewHolder.iv_main);

            myViewHolder.cv_main_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the resource id from posesList when the click happens, not when the
                    // row was bound.
                    start_pose_activity(position, posesList[position]);
                }
            });
        }

        @Override
        public int getItemCount() {
            return posesList.length;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private CardView cv_main_container;
            private ImageView iv_main;

            public MyViewHolder(View itemView) {
                super(itemView);
                cv_main_container = itemView.findViewById(R.id.cv_main_container);
                iv_main = itemView.findViewById(R.id.iv_main);
                // Square cards half the screen wide less 10 pixels; a 1080-pixel-wide screen gives
                // 530 by 530.
                cv_main_container.getLayoutParams().width = (width / 2) - 10;
                cv_main_container.getLayoutParams().height = (width / 2) - 10;

            }
        }

    }

    private void muteSound() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
    }

    /**
     * Opens the viewer with the resource id both as text under image_name and as an Integer under
     * image. It is started for a result with request code 1234 through the host activity rather
     * than through this fragment.
     */
    private void start_pose_activity(int position, Integer image) {

        Intent intent = new Intent(activity, ViewPoseActivity.class);
        intent.putExtra("image_name", image.toString());
        intent.putExtra("image", image);
        activity.startActivityForResult(intent, 1234);

        // an interstitial ad on every tenth opened pose, unless subscribed
        if ((int_ads_counter % 10 == 0) && Appodeal.isLoaded(Appodeal.INTERSTITIAL) && !MainActivity.isSub) {
            Appodeal.show(activity, Appodeal.INTERSTITIAL);
        }


        // The count rises after the check, so the first opening is checked against 1 and the tenth
        // against 10.
        int_ads_counter = int_ads_counter + 1;

    }

}
