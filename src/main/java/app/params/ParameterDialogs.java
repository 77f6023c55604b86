/*
 * Builds the dialog that describes a parameter and, when the parameter lists allowed values, lets
 * the user pick one from a spinner. createValueDialog inflates the info view, fills or hides each
 * detail row, wraps the view in an AlertDialog and then binds the spinner. The spinner writes the
 * chosen value back into the caller's EditText and dismisses the dialog on a user pick. All
 * numbers are parsed and shown with the shared VALUE_FORMAT.
 */
package app.params;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.drone.params.Parameter;
import com.evmedor.seltalio.drone.params.ParamsAdapterItem;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParameterDialogs {

    /**
     * Default-locale number format with no grouping and at most three fraction digits, so the
     * decimal separator follows the device locale.
     */
    public static final DecimalFormat VALUE_FORMAT = (DecimalFormat) NumberFormat.getInstance();
    static {
        VALUE_FORMAT.applyPattern("0.###");
    }

    public static AlertDialog createValueDialog(ParamsAdapterItem paramsAdapterItem, EditText editText, Context context) {
        View infoView = createInfoView(paramsAdapterItem, context);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(infoView).create();
        dialog.setCanceledOnTouchOutside(true);
        bindValueSpinner(dialog, infoView, paramsAdapterItem.getParameter(), editText, context);
        return dialog;
    }

    public static void bindValueSpinner(DialogInterface dialogInterface, View view, Parameter parameter, EditText editText, Context context) {
        // Without a values list, the layout keeps its default visibility.
        if (parameter.getValues() == null) {
            return;
        }
        try {
            Map valueMap = parameter.getValueMap();
            final List values = new ArrayList<>(valueMap.keySet());
            List labels = new ArrayList<>();
            // Text that fails to parse throws, and the catch below turns that into the plain text
            // view.
            double doubleValue = VALUE_FORMAT.parse(editText.getText().toString()).doubleValue();
            // indexOf compares against a boxed Double, so a match needs a map key equal to that
            // Double.
            int selection = values.indexOf(doubleValue);
            if (selection == -1) {
                // A current value that is not among the allowed ones is put first with a
                // custom-value label, so the spinner can still show it. For example, text "2.5"
                // with keys 0.0 and 1.0 gives values [2.5, 0.0, 1.0] and selection 0.
                values.add(0, doubleValue);
                selection = 0;
                labels.add(0, String.format("%s: %s", VALUE_FORMAT.format(doubleValue), context.getResources().getString(R.string.metadata_custom_value)));
            }
            // Labels follow entrySet order, which must match the keySet order used for values so
            // that spinner position i stands for values.get(i).
            for (Map.Entry entry : (Set<Map.Entry>) valueMap.entrySet()) {
                labels.add(String.format("%s: %s", VALUE_FORMAT.format(entry.getKey()), entry.getValue()));
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter<String>(context, R.layout.spinner_param_value_item, labels);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            Spinner spinner = (Spinner) view.findViewById(R.id.valueSpinner);
            spinner.setAdapter(arrayAdapter);
            spinner.setSelection(selection);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // The first callback comes from the initial selection and must not close the dialog
                public boolean ignoreFirst = true;

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // Even the ignored first callback rewrites the EditText, which normalizes text
                    // such as "2.50" to "2.5".
                    editText.setText(ParameterDialogs.getValueFormat().format(values.get(position)));
                    if (ignoreFirst) {
                        ignoreFirst = false;
                    } else {
                        dialogInterface.dismiss();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
            // Any failure while building the spinner hides it and shows the text view instead.
            View valueSpinnerView = view.findViewById(R.id.valueSpinnerView);
            View valueTextView = view.findViewById(R.id.valueTextView);
            valueSpinnerView.setVisibility(View.GONE);
            valueTextView.setVisibility(View.VISIBLE);
        }
    }

    public static View createInfoView(ParamsAdapterItem paramsAdapterItem, Context context) {
        // Inflated with no parent, because the dialog supplies the container.
        View infoView = LayoutInflater.from(context).inflate(R.layout.dialog_parameters_info, null);
        Parameter parameter = paramsAdapterItem.getParameter();
        setOptionalLabel(infoView, R.id.displayNameView, parameter.getDisplayName());
        setOptionalLabel(infoView, R.id.nameView, parameter.getName());
        setOptionalLabel(infoView, R.id.descView, parameter.getDescription());
        setOptionalText(infoView, R.id.unitsLayout, R.id.unitsView, parameter.getUnits());
        setOptionalText(infoView, R.id.rangeLayout, R.id.rangeView, formatRange(parameter.getRange()));
        setOptionalText(infoView, R.id.valuesLayout, R.id.valuesView, parameter.getValues());
        return infoView;
    }

    /**
     * Example: "0 100" becomes "0  /  100". Empty or null gives null, so the range row is hidden.
     * Text that does not split into exactly two parts on single spaces, such as "0  100", is
     * returned unchanged.
     */
    public static String formatRange(String range) {
        if (range == null || range.isEmpty()) {
            return null;
        }
        String[] bounds = range.split(" ");
        if (bounds.length == 2) {
            return bounds[0] + "  /  " + bounds[1];
        }
        return range;
    }

    public static void setOptionalText(View view, int layoutId, int textId, String text) {
        // A null value hides the whole row layout, label included, whereas setOptionalLabel hides
        // only the text view itself.
        if (text != null) {
            ((TextView) view.findViewById(textId)).setText(text);
        } else {
            view.findViewById(layoutId).setVisibility(View.GONE);
        }
    }

    public static void setOptionalLabel(View view, int id, String value) {
        TextView textview = (TextView) view.findViewById(id);
        if (value != null) {
            textview.setText(value);
        } else {
            textview.setVisibility(View.GONE);
        }
    }

    public static DecimalFormat getValueFormat() {
        return VALUE_FORMAT;
    }
}
