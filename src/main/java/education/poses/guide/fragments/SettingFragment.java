/*
 * Lets the user pick the app language from a two-column grid of flag cards. onCreateView reads the
 * saved language code, treating an empty one as "en", builds the fixed list of seven languages and
 * attaches LangAdapter. LangAdapter marks the card whose code matches the saved one. Tapping a
 * card stores its code in preferences and, when the host is MainActivity, asks it to apply the
 * locale and restart.
 */
package education.poses.guide.fragments;

import android.app.Activity;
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

import com.bumptech.glide.Glide;

import education.poses.guide.R;
import education.poses.guide.activity.MainActivity;
import education.poses.guide.model.LangModel;
import education.poses.guide.preference.PreferenceHandler;

import java.util.ArrayList;

public class SettingFragment extends Fragment {
    private int width, height;
    private View view;
    private Activity activity;

    /**
     * Languages in display order, each with a label, a language code and a flag drawable.
     */
    private ArrayList<LangModel> list = new ArrayList<>();
    private RecyclerView rv_lang_list;
    /**
     * Current language code; the adapter compares each card against it, and a tap overwrites it
     * before saving.
     */
    private String lang;

    public SettingFragment() {
        // Required empty public constructor
    }

    public SettingFragment(Activity activity) {
        this.activity = activity;
    }

    public static SettingFragment newInstance(Activity activity) {
        SettingFragment fragment = new SettingFragment(activity);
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
        view = inflater.inflate(R.layout.fragment_setting, container, false);

        lang = PreferenceHandler.getString(activity, PreferenceHandler.LANG);

        // With nothing saved yet, English counts as current, so its card shows the check mark.
        if (lang.isEmpty()) {
            lang = "en";
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;

        add_lang_list();
        bindview(view);
        return view;
    }

    private void add_lang_list() {
        // Cleared first so a repeated onCreateView does not add the seven entries twice.
        list.clear();
        list.add(new LangModel(getResources().getString(R.string._english), "en", R.drawable.english));
        list.add(new LangModel(getResources().getString(R.string._german), "de", R.drawable.german));
        list.add(new LangModel(getResources().getString(R.string._spanish), "es", R.drawable.spain));
        list.add(new LangModel(getResources().getString(R.string._japanese), "ja", R.drawable.japanese));
        list.add(new LangModel(getResources().getString(R.string._french), "fr", R.drawable.french));
        list.add(new LangModel(getResources().getString(R.string._portugal), "pt", R.drawable.portugal));
        list.add(new LangModel(getResources().getString(R.string._russian), "ru", R.drawable.russian));
    }

    private void bindview(View view) {
        rv_lang_list = view.findViewById(R.id.rv_lang_list);
        rv_lang_list.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
        rv_lang_list.setAdapter(new LangAdapter());
    }

    class LangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.lang_list_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            Glide.with(activity).load(list.get(position).getResource()).into(myViewHolder.iv_main);

            // Compared ignoring case, so a saved "EN" still marks the English card.
            if (lang.toLowerCase().equals(list.get(position).getLang_code().toLowerCase())) {
                myViewHolder.iv_check.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.iv_check.setVisibility(View.GONE);
            }

            myViewHolder.tv_lan_name.setText(list.get(position).getLang_name());

            myViewHolder.cv_main_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The code is saved before update_locale_and_restart is called, so it is
                    // already stored when that call runs.
                    lang = list.get(position).getLang_code();
                    PreferenceHandler.putString(activity, PreferenceHandler.LANG, lang);

                    // With another host the code is only saved; this method does not redraw the
                    // check marks.
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).update_locale_and_restart();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private ImageView iv_main, iv_check;
            private TextView tv_lan_name;
            private CardView cv_main_container;

            public MyViewHolder(View itemView) {
                super(itemView);
                cv_main_container = itemView.findViewById(R.id.cv_main_container);
                iv_main = itemView.findViewById(R.id.iv_main);
                iv_check = itemView.findViewById(R.id.iv_check);
                tv_lan_name = itemView.findViewById(R.id.tv_lan_name);
                // Only the width is fixed, half the screen less 10 pixels, e.g. 350 on a
                // 720-pixel-wide screen; the height comes from the item layout.
                cv_main_container.getLayoutParams().width = (width / 2) - 10;
            }
        }
    }
}
