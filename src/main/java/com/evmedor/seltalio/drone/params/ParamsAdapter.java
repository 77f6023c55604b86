/*
 * Lists named parameters as editable rows and keeps changedCount, the number of rows whose value
 * differs from the one they were loaded with. Rows are loaded with setParameters or merged in with
 * updateParameters. getView binds each row to a ParamsRowHolder, which caches the row's views and
 * also listens for its text, focus and clicks. Each edit goes through afterTextChanged into the
 * item, moves changedCount only when the row turns clean or dirty, and reports the new total to
 * the value-changed listener. The adapter also remembers the focused value field so that a row
 * click can drop focus and hide the soft keyboard first.
 */
package com.evmedor.seltalio.drone.params;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.params.FilterableListAdapter;

import com.evmedor.seltalio.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ParamsAdapter extends FilterableListAdapter<ParamsAdapterItem> {

    /**
     * One shared formatter both shows values and parses typed text back. The static block at the
     * end sets its pattern to "0.###", so 3.14159 shows as 3.142 and 2.0 shows as 2. It comes from
     * NumberFormat.getInstance, so the decimal separator follows the default locale.
     */
    public static final DecimalFormat DECIMAL_FORMAT = (DecimalFormat) NumberFormat.getInstance();

    public OnRowClickListener rowClickListener;

    /**
     * Holds the value field that has focus now. ParamsRowHolder.onFocusChange sets and clears it,
     * and clearFocusedView uses it to hide the keyboard.
     */
    public View focusedView;

    public final LayoutInflater rowInflater;

    public OnValueChangedListener valueChangedListener;

    // Number of rows whose value differs from the loaded one
    public int changedCount = 0;

    /**
     * getView inflates this layout for each row that is not recycled.
     */
    public final int layoutResId;

    public interface OnRowClickListener {
        void onRowClick(int row, EditText view);
    }

    public interface OnValueChangedListener {
        void onValueChanged(int changedCount);
    }


    /**
     * Starts with an empty item list.
     */
    public ParamsAdapter(Context context, int rowLayoutId) {
        this(context, rowLayoutId, new ArrayList<ParamsAdapterItem>());
    }

    public static DecimalFormat getDecimalFormat() {
        return DECIMAL_FORMAT;
    }


    public void setRowClickListener(OnRowClickListener rowClickListener) {
        this.rowClickListener = rowClickListener;
    }


    public void setValueChangedListener(final OnValueChangedListener valueChangedListener) {
        this.valueChangedListener = valueChangedListener;
    }

    public final void addParameter(String paramName, Parameter parameter) {
        addItem(paramName, parameter, false);
    }


    /**
     * Wraps the parameter in an item seeded with its current value and flagged as modified or not.
     * A modified row is added to changedCount before the item is built.
     */
    public final void addItem(String paramName, Parameter parameter, boolean modified) {
        try {
            if (modified)
                changedCount++;
            ParamsAdapterItem paramsListItem = new ParamsAdapterItem(parameter);
            paramsListItem.initValue(parameter.getValue(), modified);
            this.add(paramsListItem);
        } catch (Exception e) {

        }
    }


    /**
     * Replaces the whole list and loads every row unmodified. changedCount is then reset to 0, so
     * the freshly loaded list has no pending edits.
     */
    public void setParameters(Map<String, Parameter> parameters) {
        clear();
        for (Map.Entry<String, Parameter> entry : parameters.entrySet()) {
            addParameter(entry.getKey(), entry.getValue());
        }
        changedCount = 0;
    }


    /**
     * Builds the description line as the description followed by the units in parentheses, for
     * example "Max speed" with "m/s" gives "Max speed (m/s)". A null parameter gives an empty
     * string, and null units are left off.
     */
    public final String getDisplayName(Parameter parameter) {
        String displayName = "";
        if(parameter != null){
                displayName = parameter.getDescription();
            if(parameter.getUnits() != null){
                    displayName+=" ("+parameter.getUnits()+")";
                }
         }
        return  displayName;

    }


    public ParamsAdapter(Context context, int layoutId, List<ParamsAdapterItem> items) {
        super(context, layoutId, items);
        layoutResId = layoutId;
        context.getResources().getColor(R.color.paramAltRow);
        rowInflater = LayoutInflater.from(context);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ParamsRowHolder rowHolder;
        final View rowView;

        if (convertView == null) {
            rowView = rowInflater.inflate(layoutResId, parent, false);
            rowHolder = new ParamsRowHolder();
            rowHolder.setRowView(rowView);
            rowHolder.setNameView((TextView) rowView.findViewById(R.id.params_row_name));
            rowHolder.setDescView((TextView) rowView.findViewById(R.id.params_row_desc));
            rowHolder.setValueView((EditText) rowView.findViewById(R.id.params_row_value));
            rowView.setTag(rowHolder);
        } else {
            rowView = convertView;
            rowHolder = (ParamsRowHolder) rowView.getTag();
            final EditText editTextValueView = rowHolder.getValueView();
            // A recycled field that still has focus is cleared and the keyboard is hidden, because
            // the field is about to show another row's value.
            if (editTextValueView.hasFocus())
                hideKeyboard(editTextValueView);
            editTextValueView.removeTextChangedListener(rowHolder);
            editTextValueView.setOnFocusChangeListener(null);
        }

        final ParamsAdapterItem paramsListItem = getItem(position);
        final Parameter parameter = paramsListItem.getParameter();

        // The position is updated before the listeners are reattached, so that click and edit
        // callbacks act on this row's item.
        rowHolder.setPosition(position);
        rowHolder.getNameView().setText(parameter.getName());
        rowHolder.getDescView().setText(this.getDisplayName(parameter));

        rowHolder.applyStyle(paramsListItem);

        final EditText valueView = rowHolder.getValueView();
        valueView.setText(getDecimalFormat().format(parameter.getValue()));
        valueView.setTextColor(getContext().getResources().getColor(R.color.white));

        // Listeners are attached only after the text has been set, so binding itself never counts
        // as an edit.
        rowView.setOnClickListener(rowHolder);
        valueView.addTextChangedListener(rowHolder);
        valueView.setOnFocusChangeListener(rowHolder);

        return rowView;
    }


    /**
     * Merges fresh values into existing rows by name. Each matching entry is removed from the
     * caller's map and its value is set on the item. changedCount moves only when the item's dirty
     * state flips, for example a dirty row whose new value makes it clean lowers the count by 1. A
     * null or empty map does nothing and does not redraw the list.
     */
    public void updateParameters(Map<String, Parameter> mapParams) {
        if (mapParams != null && !mapParams.isEmpty()) {
            ParamsAdapterItem paramsListItem;
            Parameter parameterValue;
            boolean wasDirty;
            int count = getCount();
            for (int index = 0; index < count; ++index) {
                paramsListItem = getItem(index);
                // remove is used rather than get, so whatever is left in the map after the loop
                // has no row yet.
                parameterValue = mapParams.remove(paramsListItem.getParameter().getName());
                if (parameterValue != null) {
                    wasDirty = paramsListItem.isDirty();
                    paramsListItem.setValue(parameterValue.getValue());
                    if (wasDirty && !paramsListItem.isDirty()) {
                        changedCount--;
                    } else if (!wasDirty && paramsListItem.isDirty()) {
                        changedCount++;
                    }
                }
            }
            // Parameters not yet in the list are added as changed rows
            if (!mapParams.isEmpty()) {
                for (Map.Entry<String, Parameter> mapItem : mapParams.entrySet()) {
                    addItem(mapItem.getKey(), mapItem.getValue(), true);
                }
            }
            notifyDataSetChanged();
        }
    }


    /**
     * Hides the keyboard for the remembered field and forgets that field.
     */
    public void clearFocusedView() {
        if (focusedView != null) {
            hideKeyboard(focusedView);
            focusedView = null;
        }
    }

    /**
     * Clears focus first, which fires the holder's onFocusChange when the view had focus. It then
     * asks the input method manager to hide the keyboard for the view's window.
     */
    public final void hideKeyboard(View myV) {
        if (myV != null) {
            myV.clearFocus();
            InputMethodManager inputM = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputM.hideSoftInputFromWindow(myV.getWindowToken(), 0);
        }
    }


    /**
     * Caches one row's child views and listens for that row's text changes, focus and clicks. One
     * instance is stored in each row view's tag and reused when the row is recycled, with position
     * rebound on every getView.
     */
    public class ParamsRowHolder implements TextWatcher, View.OnFocusChangeListener, View.OnClickListener {
        public int position;
        public TextView nameView;
        public TextView descView;
        public EditText valueView;
        public View rowView;

        /**
         * A dirty row gets the dirty background and a text style chosen by validation: VALID and
         * INVALID have their own styles, and any other state gets the plain changed style. A clean
         * row gets the normal background and the unchanged style.
         */
        public void applyStyle(ParamsAdapterItem paramsItem) {
            int styleResId;
            if (paramsItem.isDirty()) {
                ParamsAdapterItem.Validation itemState = paramsItem.getValidation();
                switch (itemState) {
                    case VALID:
                        styleResId = R.style.paramValueValid;
                        break;
                    case INVALID:
                        styleResId = R.style.paramValueInvalid;
                        break;
                    default:
                        styleResId = R.style.paramValueChanged;
                        break;
                }
                rowView.setBackgroundResource(R.drawable.dirty_params_row_bg);
            } else {
                rowView.setBackgroundResource(R.drawable.params_row_bg);
                styleResId = R.style.paramValueUnchanged;
            }

            valueView.setTextAppearance(ParamsAdapter.this.getContext(), styleResId);
        }

        @Override
        public void onClick(View v) {
            // Drops focus and the keyboard from any field being edited, then passes the row
            // position and its value field to the listener.
            clearFocusedView();
            if (rowClickListener != null) {
                rowClickListener.onRowClick(position, valueView);
            }
        }


        public TextView getNameView() {
            return nameView;
        }

        public void setNameView(TextView nameView) {
            this.nameView = nameView;
        }


        public TextView getDescView() {
            return descView;
        }


        public void setDescView(TextView descView) {
            this.descView = descView;
        }


        public EditText getValueView() {
            return valueView;
        }


        public void setValueView(EditText valueView) {
            this.valueView = valueView;
        }


        public void setRowView(View rowView) {
            this.rowView = rowView;
        }


        public void setPosition(int position) {
            this.position = position;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }


        @Override
        public void afterTextChanged(Editable s) {
            // Stops on a stale position if the list has shrunk since this row was bound.
            if (position >= ParamsAdapter.this.getCount())
                return;

            final ParamsAdapterItem paramsItem = ParamsAdapter.this.getItem(position);
            // Dirty state is read before and after setValue, so changedCount moves by exactly one
            // on each clean-to-dirty or dirty-to-clean change. For example, typing back the loaded
            // value turns a dirty row clean and lowers the count by 1.
            boolean isDirty = paramsItem.isDirty();
            paramsItem.setValue(s.toString());

            if (isDirty && !paramsItem.isDirty()) {
                changedCount--;
            } else if (!isDirty && paramsItem.isDirty()) {
                changedCount++;
            }

            if (valueChangedListener != null) {
                valueChangedListener.onValueChanged(changedCount);
            }

            // Restyles the row at once, so its colour follows the new dirty and validation state.
            applyStyle(paramsItem);
        }


        /**
         * Parses the field with the shared locale-aware format. DecimalFormat.parse reads the
         * longest numeric prefix, so "12abc" gives 12.0, while empty or non-numeric text throws
         * and gives 0.0.
         */
        public double getNumericValue() {
            try {
                return ParamsAdapter.getDecimalFormat().parse(valueView.getText().toString()).doubleValue();
            } catch (ParseException e) {

                return 0.0;
            }
        }

        /**
         * Tracks the focused value field so that clearFocusedView can hide the keyboard on a later
         * row click.
         */
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                focusedView = null;
            } else {
                focusedView = v;
            }
        }
    }

    static {
        // Runs once when the class loads: at most three decimals, no trailing zeros, and at least
        // one integer digit.
        DECIMAL_FORMAT.applyPattern("0.###");
    }

}
