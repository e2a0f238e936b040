/*
 * Abstract base for one sign-up step. Subclasses supply the content view, bind their inputs, and
 * report validity, an error text and what proceeding does. onCreateView inflates through
 * createContentView and parses the "data" argument into a SignUpSection. It then fills the shared
 * title and description, wires the next button, and hands the section to bindSection.
 * validateAndSubmit hides the keyboard and then either greys out the button, shows an error, or
 * calls onProceed. The host activity must be a BaseActivity and a SignUpActivity for the casts
 * here to hold.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.braravia.asiamalls.activity.SignUpActivity;
import com.braravia.asiamalls.model.SignUpSection;

import app.callbacks2.BaseActivity;
import app.dialog2.ExpandableTextDialog;
import common.helper.AuthHeaderBuilder;
import app.util.AppUtils;

import sg.com.asiamalls.android.R;

public abstract class SignUpSectionFragment extends Fragment {

  /**
   * Set in onAttach. hideKeyboard casts it to BaseActivity and validateAndSubmit casts it to
   * SignUpActivity.
   */
  public Context activity;
  public Button nextButton;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    this.activity = (a.b.j.a.k_2) activity;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = createContentView(inflater, container);

    // Arguments must be set before the view is created; otherwise getArguments() returns null and
    // this line throws.
    String sectionInfoStr = this.getArguments().getString("data");
    SignUpSection sectionInfo = (SignUpSection) AuthHeaderBuilder.fromJson(sectionInfoStr,
            SignUpSection.class);

    // When the fragment is not attached, no views are looked up and nextButton stays unset. Later
    // calls that touch the button would then fail.
    if (isAdded()) {
      TextView sectionTitle = (TextView) rootView.findViewById(R.id.txt_section_title);
      TextView sectionDesc = (TextView) rootView.findViewById(R.id.txt_section_desc);
      nextButton = (Button) rootView.findViewById(R.id.btn_next);

      // With no parsed section, the title and description keep their layout text. bindSection
      // still runs and then receives null.
      if (sectionInfo != null) {
        sectionTitle.setText(sectionInfo.getTitle());
        sectionDesc.setText(sectionInfo.getDescription());
      }

      bindNextButton();
      bindSection(rootView, sectionInfo);
    }

    return rootView;
  }

  public abstract View createContentView(LayoutInflater inflater,
                                         ViewGroup container);

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) { }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  /**
   * Style and enabled state change together, so the button's look always matches whether it can be
   * tapped. nextButton must already be bound in onCreateView.
   */
  public void setNextButtonEnabled(boolean enabled) {
    if (enabled) {
      nextButton.setBackground(getResources().getDrawable(
              R.drawable.rounded_corner_transparent_white_bordered_button));
      nextButton.setTextColor(getResources().getColor(R.color.white));
      nextButton.setEnabled(true);
    } else {
      nextButton.setBackground(getResources().getDrawable(
              R.drawable.rounded_corner_greyout_white_bordered_button));
      nextButton.setTextColor(getResources().getColor(R.color.tab_unselected_text));
      nextButton.setEnabled(false);
    }
  }

  public void bindNextButton() {
    nextButton.setOnClickListener(new RewardsClickListener(this));
  }

  public abstract void bindSection(View rootView, SignUpSection sectionInfo);

  public abstract String getValidationError();

  public abstract boolean isInputValid();

  public abstract void onProceed();

  /**
   * Does nothing once the fragment is detached. Invalid input disables the button and shows no
   * message. Valid input with an error text shows that error and keeps the button enabled. Valid
   * input with no error runs onProceed and re-enables the button.
   */
  public void validateAndSubmit() {
    if (!isAdded()) {
      return;
    }

    // The keyboard is hidden before any message appears or any step is taken.
    hideKeyboard();

    String error = getValidationError();
    boolean isValid = isInputValid();

    if (!isInputValid() || !AppUtils.isBlank(error)) {
      // Invalid input takes priority over any error text: the button greys out and the error is
      // not shown.
      if (!isValid) {
        setNextButtonEnabled(false);
      } else {
        if (!AppUtils.isBlank(error)) {
          // Only the exact password-format message gets the expandable dialog, titled with the
          // format help and opened on SignUpActivity.instance. Any other error becomes a short
          // toast.
          if (error.contentEquals(getResources().getString(
                  R.string.password_format_invalid))) {
            new ExpandableTextDialog(SignUpActivity.instance,
                    getResources().getString(R.string.password_format),
                    error).show();
          } else {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
          }

          setNextButtonEnabled(true);
        } else {
          onProceed();

          ((SignUpActivity) activity).goToNextPage();
          setNextButtonEnabled(true);
        }
      }
    } else {
      // Reached when input is valid and the error text is blank.
      onProceed();
      setNextButtonEnabled(true);
    }
  }

  public void hideKeyboard() {
    // hide virtual keyboard
    View viewFocus = ((BaseActivity)activity).getCurrentFocus();
    // Without a focused view there is no window token to hide the keyboard from, so nothing is
    // done.
    if (viewFocus != null) {
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(viewFocus.getWindowToken(), 0);
    }
  }

}
