/*
 * Mutable, ordered holder of Parameter objects with lookup by name. getParameters exposes the
 * backing list itself, so changes made through it are seen by this object.
 */
package app.params;

import android.text.TextUtils;

import com.evmedor.seltalio.drone.params.Parameter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ParameterList {
    public final List<Parameter> parameters = new ArrayList<Parameter>();

    public ParameterList() {

    }

    public void addParameter(@NonNull Parameter param) {
        if(param == null)
            throw new NullPointerException("Invalid parameter argument.");
        parameters.add(param);
    }

    @Nullable
    public Parameter findParameter(String name) {
        // Null or empty names return null; otherwise the first entry whose name matches, ignoring
        // case, is returned.
        if(TextUtils.isEmpty(name))
            return null;
        for(Parameter p : parameters) {
            if(p.getName().equalsIgnoreCase(name))
                return p;
        }
        return null;
    }

    public void setParameters(Collection<Parameter> params) {
        // clear parameters
        parameters.clear();

        // Replaces the contents; a null or empty collection leaves the list empty.
        if (params != null && !params.isEmpty()){
            parameters.addAll(params);
        }
    }

    public ParameterList(Collection<Parameter> params) {
        setParameters(params);
    }

    public List<Parameter> getParameters() {
        return parameters;
    }

}
