package app.dialog2;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import java.util.List;

import com.braravia.asiamalls.activity.SplashScreenActivity;

public class OpenPlayStoreListener implements View.OnClickListener {

    public final MembershipRequiredDialog dialog;

    public OpenPlayStoreListener(MembershipRequiredDialog _dialog){
        this.dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        String appPackage = "com.example.shoppingapp";
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("market://details?id=" + appPackage));
        List<ResolveInfo> resolveInfo = dialog.getActivity().getPackageManager().queryIntentActivities(intent, 0);
        if(resolveInfo.size() > 0){
            dialog.getActivity().startActivity(intent);
        }else{
            dialog.dismiss();
        }

        // On a SplashScreenActivity host the dialog stays open after the store launches. On any
        // other host it is dismissed in both branches.
        if(!(dialog.getActivity() instanceof SplashScreenActivity))
            dialog.dismiss();}
}
