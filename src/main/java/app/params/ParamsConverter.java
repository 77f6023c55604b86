/*
 * Copies parameters between a Drone and a ParameterList, converting DroneParameter to Parameter
 * and back by name, value and type.
 */
package app.params;

import com.evmedor.seltalio.drone.params.Parameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.drone.core.DroneCallbacks.Drone;
import app.parameter.DroneParameter;

public class ParamsConverter {

    public ParameterList loadParameters(Drone drone) {
        if(drone == null) {
            return new ParameterList();
        }
        // Keyed by name, so a later entry with the same name replaces an earlier one; the result
        // follows HashMap order, not the drone's order.
        Map<String, Parameter> unitParams = new HashMap<>(); // avoid duplicates
        for (DroneParameter p : drone.getParameters().values()) {
            if(p.getName() != null) {
                unitParams.put(p.getName(), new Parameter(p.getName(), p.getValue(), p.getType()));
            }
        }

        return new ParameterList(new ArrayList<Parameter>(unitParams.values()));
    }

    public void saveParameters(Drone drone, ParameterList paramsInfo) {
        if(drone == null || paramsInfo == null)
            return;
        List<Parameter> params = paramsInfo.getParameters();
        if(params.isEmpty())
            return;
        // Each parameter is sent with its own setParameter call, in list order.
        for (Parameter x : params) {
            // save parameter
            drone.setParameter(new DroneParameter(x.getName(), x.getValue(), x.getType()));
        }
    }

}
