/*
 * Lists wildlife permit concepts fetched from the public API and lets the user go on to the
 * licence form once a positive total is selected. onCreateView binds the views, builds the API
 * client, sets up the RecyclerView with an empty adapter, starts the load and resets the shared
 * PaymentEntityInstance. Loaded concepts are kept in result, which updateData sums into total and
 * displays. validateTotal, reached from the menu's next item or from onContinue, copies result
 * into the WildlifeReq singleton and opens WildLifeLisenceActivity, but only when total is above
 * zero.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.activities.WildLifeLisenceActivity;
import am.aztre.ensitech.recaudacion.adapters.WildLifeAdapter;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.WildLifeConcept;
import am.aztre.ensitech.recaudacion.models.WildlifeReq;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.services.APIWildLife;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.NavigationInterface;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WildLifeFragment extends Fragment implements NavigationInterface {

  View view;
  @BindView(R.id.wl_request_list)
  View wildLifeRecyclerView;
  @BindView(R.id.wl_total)
  TextView wltotal;
  APIWildLife apiWildLife;
  WildLifeAdapter wildLifeAdapter;
  /**
   * Every concept received from the server, kept so that updateData can total them and
   * validateTotal can hand them on.
   */
  List<WildLifeConcept> result = new ArrayList<>(0);
  /**
   * Stays 0.0 until updateData runs, so validateTotal refuses to continue before that.
   */
  Double total = 0.0;
  public static WildLifeFragment newInstance() {
    WildLifeFragment fragment = new WildLifeFragment();
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Required so that onOptionsItemSelected receives the next_to menu item.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu , MenuInflater menuInflater ) {
    super.onCreateOptionsMenu(menu, menuInflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.next_to:
        validateTotal();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_wild_life, container, false);
    ButterKnife.bind(this, view);
    // The client must exist before fillUI runs, because loadData uses it immediately.
    apiWildLife = APIService.getInstance().getPublicRetrofit().create(APIWildLife.class);
    fillUI();
    PaymentEntityInstance.getInstance().reset();
    return view;
  }

  public void fillUI() {

    configRecyclerViewList();
    loadData();
  }

  private void configRecyclerViewList() {
    View recyclerView = wildLifeRecyclerView;
    // The adapter is created only when the bound view really is a RecyclerView; otherwise
    // wildLifeAdapter stays null.
    if (recyclerView instanceof RecyclerView) {
      Context context = recyclerView.getContext();
      RecyclerView customRecyclerView = (RecyclerView) recyclerView;
      customRecyclerView.setLayoutManager(new LinearLayoutManager(context));
      wildLifeAdapter = new WildLifeAdapter(new ArrayList<>(), this);
      customRecyclerView.setAdapter(wildLifeAdapter);
    }
  }

  public void loadData() {
    // The loader is shown before the request and hidden first thing in onResponse, whatever the
    // outcome.
    requestStateUIElements();
    apiWildLife.loadWildLife().enqueue(new CallBackResponse<List<WildLifeConcept>>(this) {
      @Override
      public void onResponse(
        Call<List<WildLifeConcept>> call,
        Response<List<WildLifeConcept>> response) {
        responseStateUIElements();
        if (response.isSuccessful()) {
          List<WildLifeConcept> stocks = response.body();
          // Appended rather than replaced, so result grows with each successful load.
          result.addAll(stocks);
          wildLifeAdapter.updateItems(stocks);
        } else {
          // Unsuccessful responses fall back to CallBackResponse's default handling.
          super.onResponse(call, response);
        }
      }
    });
  }

  /**
   * Recomputes total from scratch on each call; for example, concepts with totals 150.0, 0.0 and
   * 49.5 give 199.5, which is shown through StringHelper.doubleFormat before the list is
   * refreshed.
   */
  public void updateData() {
    total = 0.00;
    for(WildLifeConcept c : result) {
      total += c.getTotal();
    }
    wltotal.setText(StringHelper.doubleFormat(total));
    wildLifeAdapter.updateItems(result);
  }

  private void requestStateUIElements() {
    AzLoader.getInstance().showActivityIndicator(view.getContext());
  }

  private void responseStateUIElements() {
    AzLoader.getInstance().hideActivityIndicator();
  }

  public void validateTotal() {
    // With total at 0.0, for instance when nothing was selected, the user gets an error alert and
    // stays on this screen.
    if (total > 0) {
      // Reset comes first so data from an earlier request does not carry over with the new concept
      // list.
      WildlifeReq.getInstance().reset();
      WildlifeReq.getInstance().setConcepts(result);
      ActivityHelper.launchNewActivity(getActivity(), WildLifeLisenceActivity.class, false);
    } else {
      AlertHelper.error(getActivity(), "Seleccionar los permisos requeridos");
    }
  }

  @Override
  public void onContinue() {
    validateTotal();
  }
}
