/*
 * Lists the connected drone's parameters and writes the rows the user edited. Injection in
 * onCreate supplies the event bus. onCreateView builds the adapter, the row dialogs and the
 * refresh and write buttons. onStart subscribes and loads the list. writeParameters sends the
 * edited rows and records in pendingWrites how many are sent. onParameterEvent counts the drone's
 * answers down against that number and reloads the list after the last one, or at once when a
 * refresh completes.
 */
package com.evmedor.seltalio.drone.params;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;

import app.drone.core.DroneBroadcasts;
import app.drone.core.DroneCallbacks;
import app.model.TaggedValue;
import app.params.ParameterDialogs;
import app.params.ParameterList;
import app.params.ParamsConverter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;
import java.util.TreeMap;

/**
 * The drone's parameters (VehicleActivity): the list as the drone last sent it, refreshed on
 * demand; a row's value is edited in place or picked in its dialog, and the edited rows are
 * written to the drone together.
 */
public class ParamsFragment extends Fragment {

    /**
     * Must be set before onStart, which registers this fragment with it.
     */
    public EventBus eventBus;

    public ParamsAdapter adapter;
    public Button writeButton;
    /**
     * Turns the drone's parameters into a ParameterList when loading, and sends a ParameterList
     * back to the drone when saving.
     */
    public final ParamsConverter converter = new ParamsConverter();
    /** Parameters written whose echo from the drone has not come yet. */
    public int pendingWrites;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onStart, so the event bus is ready when onStart registers.
        ParamsFragmentComponent.builder().setAppDependency(App.getAppComponent()).build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_params, container, false);
        adapter = new ParamsAdapter(getContext(), R.layout.row_params);
        ((ListView) view.findViewById(R.id.params_list)).setAdapter(adapter);
        writeButton = view.findViewById(R.id.params_write);
        // Stays disabled until the adapter reports at least one changed row.
        writeButton.setEnabled(false);
        adapter.setValueChangedListener(new ParamsAdapter.OnValueChangedListener() {
            @Override
            public void onValueChanged(int changedCount) {
                // For example, one edited row gives a changedCount of 1 and enables Write, and a
                // count of 0 disables it again.
                writeButton.setEnabled(changedCount > 0);
            }
        });
        adapter.setRowClickListener(new ParamsAdapter.OnRowClickListener() {
            @Override
            public void onRowClick(int row, EditText valueView) {
                // The dialog is handed the row's EditText, so a value picked in the dialog lands
                // in that row's text.
                ParameterDialogs.createValueDialog(adapter.getItem(row), valueView, getContext()).show();
            }
        });
        view.findViewById(R.id.params_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DroneCallbacks.Drone drone = drone();
                // drone() can return null, and then a tap on refresh does nothing.
                if (drone != null) {
                    drone.refreshParams();
                }
            }
        });
        writeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeParameters();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment registers before loading, so refresh and echo events that arrive after the
        // load are delivered to it.
        eventBus.register(this);
        loadParameters();
    }

    @Override
    public void onStop() {
        // Unregistering stops events from reloading a fragment that is no longer visible.
        eventBus.unregister(this);
        super.onStop();
    }

    public final DroneCallbacks.Drone drone() {
        return App.getAppComponent().getDeviceManager().getVehicle();
    }

    /** Shows the drone's parameters as loaded, by name. */
    public final void loadParameters() {
        // The TreeMap orders the rows by name. If two parameters share a name, the later one
        // replaces the earlier.
        Map<String, Parameter> parameters = new TreeMap<>();
        for (Parameter parameter : converter.loadParameters(drone()).getParameters()) {
            parameters.put(parameter.getName(), parameter);
        }
        adapter.setParameters(parameters);
        // A fresh load has no edits yet, so Write is disabled until the next change.
        writeButton.setEnabled(false);
    }

    /** Writes the edited rows whose text is a valid value. */
    public final void writeParameters() {
        // The focused editor is cleared first, so the loop reads the rows after editing has ended.
        adapter.clearFocusedView();
        ParameterList changed = new ParameterList();
        for (int i = 0; i < adapter.getCount(); i++) {
            ParamsAdapterItem item = adapter.getItem(i);
            // Dirty rows marked INVALID are left out, while dirty rows in any other validation
            // state are sent.
            if (item.isDirty() && item.getValidation() != ParamsAdapterItem.Validation.INVALID) {
                changed.addParameter(item.getParameter());
            }
        }
        // For example, 3 rows sent set pendingWrites to 3. With no rows sent it stays 0, and echo
        // events are then ignored.
        pendingWrites = changed.getParameters().size();
        converter.saveParameters(drone(), changed);
    }

    /**
     * Handled on the main thread because it touches the adapter and the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParameterEvent(TaggedValue event) {
        if (DroneBroadcasts.PARAMETERS_REFRESH_COMPLETED.equals(event.getLabel())) {
            loadParameters();
        } else if (DroneBroadcasts.PARAMETERS_RECEIVED.equals(event.getLabel()) && pendingWrites > 0) {
            // The decrement comes first, so the list reloads once, when the last echo arrives.
            // With 3 pending, the third PARAMETERS_RECEIVED reloads it.
            if (--pendingWrites == 0) {
                loadParameters();
            }
        }
    }
}
