/*
 * Writes the date picked in SignUpFurtherInfoFragment's picker into its date-of-birth field as
 * year/month/day.
 */
package app.screens;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class DateSetListener implements DatePickerDialog.OnDateSetListener
{
  public final SignUpFurtherInfoFragment fragment;

  public DateSetListener(SignUpFurtherInfoFragment paramSignUpFurtherInfoFragment)
  {
    this.fragment = paramSignUpFurtherInfoFragment;
  }

  public void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3)
  {
    // The picker's month is zero-based, hence the +1. Parts are not zero-padded, and
    // getValidationError parses this same slash-separated order.
    SignUpFurtherInfoFragment.getDobField(this.fragment).setText(paramInt1 + "/" + (1 + paramInt2) + "/" + paramInt3);
  }
}
