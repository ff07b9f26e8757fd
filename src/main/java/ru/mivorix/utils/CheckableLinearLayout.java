/*
 * A LinearLayout that implements Checkable by forwarding isChecked, setChecked and toggle to the
 * fCheckBox field; while that field is null, isChecked reports false and the other two do nothing.
 */
package ru.mivorix.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class CheckableLinearLayout extends LinearLayout implements Checkable {

    private CheckBox fCheckBox;

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public boolean isChecked(){
        return  (fCheckBox != null) ? fCheckBox.isChecked() : false ;
    }

    @Override
    public void setChecked(final boolean checked) {
        if(fCheckBox != null)
            fCheckBox.setChecked(checked);
    }

    @Override
    public void toggle() {
        if(fCheckBox != null)
            fCheckBox.toggle();
    }
}
