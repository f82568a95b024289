/*
 * start() opens the page with the source and the setting type as extras. onCreate builds one
 * checkbox per string in the route preference array. Each box is bound to one bit of the route
 * flags stored for that setting type, and every tick is written at once.
 */
package com.didi.map.setting.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.R;

/**
 * Map settings page of the route preferences; each one is a route flag of the page's setting type.
 */
public class MapSettingNavigationActivity extends FragmentActivity {
    static final String EXTRA_SOURCE = "source";
    static final String EXTRA_SETTING_TYPE = "setting_type";

    public static void start(FragmentActivity activity, String source, boolean isDriver, int settingType, boolean fromHome) {
        activity.startActivity(new Intent(activity, MapSettingNavigationActivity.class)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_SETTING_TYPE, settingType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives setting type 0.
        int settingType = getIntent().getIntExtra(EXTRA_SETTING_TYPE, 0);
        SettingPreference preference = new SettingPreference(this, settingType);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.a4_map_setting_navigation_title);
        root.addView(title);
        String[] prefs = getResources().getStringArray(R.array.a4_map_setting_route_prefs);
        for (int i = 0; i < prefs.length; i++) {
            // Entry i owns bit 1 << i, so the third entry (i = 2) is flag 4, read and written
            // under route_<type>_flags.
            int flag = 1 << i;
            CheckBox box = new CheckBox(this);
            box.setText(prefs[i]);
            // The checked state is set before the listener is attached, so showing the stored
            // value does not write it back.
            box.setChecked(preference.checkRouteFlag(flag, settingType));
            box.setOnCheckedChangeListener((b, on) -> preference.setRouteFlag(flag, settingType, on));
            root.addView(box);
        }
        setContentView(root);
    }
}
