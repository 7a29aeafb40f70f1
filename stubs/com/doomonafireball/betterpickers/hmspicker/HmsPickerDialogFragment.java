// Stand-in for Better Pickers' HmsPickerDialogFragment: shows the HmsPicker keypad; its set button reports the
// hours, minutes and seconds to the handlers, the activity and the target fragment that implement the handler.
package com.doomonafireball.betterpickers.hmspicker;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velnotix.wallpapers.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class HmsPickerDialogFragment extends DialogFragment {
    public HmsPicker a;
    public Vector<HmsPickerDialogHandler> b = new Vector<>();
    public int c_3;
    public int d;
    public int e_3;
    private int reference;
    private int theme;

    /**
     * reference and theme live only in fields, not in the arguments bundle as in Better Pickers,
     * so a fragment the system recreates gets 0 for both.
     */
    public static HmsPickerDialogFragment a(int reference, int theme) {
        HmsPickerDialogFragment fragment = new HmsPickerDialogFragment();
        fragment.reference = reference;
        fragment.theme = theme;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hms_picker_dialog, container, false);
        a = (HmsPicker) view.findViewById(R.id.hms_picker);
        a.setTheme(theme);
        a.setSetButton((Button) view.findViewById(R.id.done_button));
        if ((c_3 | d | e_3) != 0) {
            a.a(c_3, d, e_3);
        }
        view.findViewById(R.id.cancel_button).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.done_button).setOnClickListener(v -> {
            List<Object> targets = new ArrayList<>(b);
            targets.add(getActivity());
            targets.add(getTargetFragment());
            for (Object target : targets) {
                if (target instanceof HmsPickerDialogHandler) {
                    ((HmsPickerDialogHandler) target).onDialogHmsSet(reference, a.getHours(), a.getMinutes(), a.getSeconds());
                }
            }
            dismiss();
        });
        return view;
    }

    public interface HmsPickerDialogHandler {
        void onDialogHmsSet(int reference, int hours, int minutes, int seconds);
    }
}
