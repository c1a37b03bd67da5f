/*
 * Shows the settings screen. After setting the activity_settings layout, it creates
 * SettingsFragment instances and passes each, with the activity_settings container id, to a
 * transaction built on the manager that m() returns.
 */
package nl.caltelio.ConditionTimer;

import android.os.Bundle;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.k0_2;

import f.h_2;

import timer.SettingsFragment;

public class SettingsActivity extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        SettingsFragment frag = new SettingsFragment();
        c0_2 manager = m();
        k0_2 transaction = new androidx.fragment.app.a_2(manager);
        transaction.e(R.id.activity_settings, frag);
        transaction.c();

        SettingsFragment frag2 = new SettingsFragment();
        c0_2 manager2 = m();
        k0_2 transaction2 = new androidx.fragment.app.a_2(manager2);
        transaction2.e(R.id.activity_settings, frag2);
        transaction2.c();
    }
}
