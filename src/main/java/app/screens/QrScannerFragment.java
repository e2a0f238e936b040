/*
 * Hosts a continuously decoding barcode scanner view whose results go to a ScanResultHandler. On
 * pause, the scanner's child views are detached and kept, then restored in their original order on
 * resume before scanning restarts, so the scanner's view tree is empty only while paused.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import sg.com.asiamalls.android.R;

public class QrScannerFragment extends BaseFragment
{
    /**
     * Created with the fragment and passed to decodeContinuous once the view exists.
     */
    public c.p.a.a_2 callback = new ScanResultHandler(this);

    public DecoratedBarcodeView scannerView;

    /**
     * Non-null only between onPause and the next onResume.
     */
    private View[] removedChildren;

    public static DecoratedBarcodeView scannerViewOf(QrScannerFragment fragment)
    {
        return fragment.scannerView;
    }

    public static QrScannerFragment newInstance()
    {
        QrScannerFragment fragment = new QrScannerFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void loadData()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_qrcode_scanner, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        scannerView = (DecoratedBarcodeView) view.findViewById(R.id.barcode_scanner);

        scannerView.decodeContinuous(callback);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Children are copied out before removeAllViews, since after removal getChildAt can no
        // longer reach them.
        removedChildren = new View[scannerView.getChildCount()];
        for (int i = 0; i < removedChildren.length; i++)
        {
            removedChildren[i] = scannerView.getChildAt(i);
        }
        scannerView.removeAllViews();

        scannerView.pause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Null on the first resume, when nothing has been removed yet, so only the scanner is
        // resumed.
        if (removedChildren != null)
        {
            for (View child : removedChildren)
            {
                scannerView.addView(child);
            }
            removedChildren = null;
        }

        scannerView.resume();
    }
}
