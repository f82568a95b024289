/*
 * Shows one radio button per navigation type string and checks the stored choice. On a new pick it
 * saves that choice's index for the setting type and closes the page.
 */
package com.didi.map.setting.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.R;

/**
 * Map settings page where the driver picks the navigation type; the choice is kept as the
 * selected type of the page's setting type.
 */
public class MapSettingSelectedActivity extends FragmentActivity {
    static final String EXTRA_SOURCE = "source";
    static final String EXTRA_SETTING_TYPE = "setting_type";

    public static void start(FragmentActivity activity, boolean isDriver, String source, boolean fromHome, int settingType) {
        activity.startActivity(new Intent(activity, MapSettingSelectedActivity.class)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_SETTING_TYPE, settingType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingPreference preference = new SettingPreference(this, getIntent().getIntExtra(EXTRA_SETTING_TYPE, 0));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.a4_map_setting_selected_title);
        root.addView(title);
        RadioGroup group = new RadioGroup(this);
        String[] types = getResources().getStringArray(R.array.a4_map_setting_selected_types);
        for (int i = 0; i < types.length; i++) {
            RadioButton button = new RadioButton(this);
            // Ids are the array index plus 1, while the stored value is the plain index, so every
            // read adds 1 and every write subtracts 1.
            button.setId(i + 1);
            button.setText(types[i]);
            group.addView(button);
        }
        // With nothing stored the type reads 0, which checks id 1, the first button.
        group.check(preference.readSelectedType() + 1);
        // Attached after check, so opening the page neither saves nor finishes. Any later pick,
        // for example id 3, stores type 2 and closes the page.
        group.setOnCheckedChangeListener((g, id) -> {
            preference.writeSelectedType(id - 1);
            finish();
        });
        root.addView(group);
        setContentView(root);
    }
}
