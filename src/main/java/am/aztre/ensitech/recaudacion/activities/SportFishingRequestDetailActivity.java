package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.fragments.SportFishingRequestDetailFragment;

import android.app.Fragment;

/**
 * Place, event, concept and start date of one sport fishing request.
 */
public class SportFishingRequestDetailActivity extends DrawerActivity {

    @Override
    protected String getActivityTitle() {
        return "Solicitud de permiso";
    }

    @Override
    protected Fragment createFragment() {
        return SportFishingRequestDetailFragment.newInstance();
    }
}
