/*
 * Shows a dialog listing picture-source options and reports the tapped row's position to a
 * subclass. Arguments set the title and the withRemoveAction flag; onCreate reads them and builds
 * the option labels from StringProvider, then onCreateDialog picks two or four options and puts
 * them in an AlertDialog through a BaseAdapter. A tap flows from the dialog listener through
 * onItemClick to the abstract onOptionSelected. ForActivity implements that by calling the host
 * activity's Callback with the position and the request code it was created with.
 */
package co.norrilin.android.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import co.norrilin.android.provider.StringProvider;
import co.norrilin.culture.pegadaian.R;

import java.util.Arrays;
import java.util.List;

public abstract class   PictureOptionsDialogFragment extends DialogFragment {
    private StringProvider stringProvider;
    /**
     * Kept as Object because the bundle value may be a CharSequence or an Integer string resource
     * id; any other type, or none, leaves the dialog untitled.
     */
    private Object title;
    private PictureOption takePictureOption;
    private PictureOption choosePictureOption;
    private PictureOption takeVideoOption;
    private PictureOption chooseVideoOption;
    private boolean showRemoveAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Arguments are optional at this level; with none there is no title and only the two
            // picture options are listed.
            this.title = getArguments().get("title");
            showRemoveAction = getArguments().getBoolean("withRemoveAction", false);
        }

        stringProvider = StringProvider.getInstance();
        takePictureOption = new PictureOption(stringProvider.getString("TakePicture"));
        choosePictureOption = new PictureOption(stringProvider.getString("ChoosePicture"));
        takeVideoOption = new PictureOption(stringProvider.getString("TakeVideo"));
        chooseVideoOption = new PictureOption(stringProvider.getString("ChooseVideo"));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Positions follow list order: 0 take picture, 1 choose picture, and only when
        // withRemoveAction is true, 2 take video and 3 choose video.
        List<PictureOption> options = !showRemoveAction ? Arrays.asList(takePictureOption, choosePictureOption) :
                Arrays.asList(takePictureOption, choosePictureOption, takeVideoOption, chooseVideoOption);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setAdapter(new PictureOptionListAdapter(getActivity(), options), (dialog, which) -> PictureOptionsDialogFragment.this.onItemClick(dialog, which));

        if (title instanceof CharSequence)
            builder.setTitle((CharSequence) title);
        else if (title instanceof Integer)
            builder.setTitle((Integer) title);

        return builder.create();
    }

    private void onItemClick(DialogInterface dialog, int which) {
        // which is the row position in the adapter list, passed on unchanged.
        onOptionSelected(which);
    }

    protected abstract void onOptionSelected(int option);

    /**
     * Implemented by the host activity of ForActivity; optionPosition is the tapped row index and
     * requestCode is the value given to newInstance.
     */
    public interface Callback {
        void onPictureOptionChosen(int optionPosition, int requestCode);
    }

    private static class PictureOption {
        public final String label;

        public PictureOption(String label) {
            this.label = label;
        }
    }

    private static class PictureOptionListAdapter extends BaseAdapter {
        private final Context context;
        private final List<PictureOption> options;

        public PictureOptionListAdapter(final Context context, final List<PictureOption> options) {
            this.context = context;
            this.options = options;
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(final int position) {
            return getOption(position);
        }

        public PictureOption getOption(final int position) {
            return options.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        @SuppressLint("NewApi")
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            final TextView view;

            // Rows are recycled: convertView is reused when given, so the root of
            // row_picture_source must be a TextView for both casts to hold.
            if (convertView == null) {
                view = (TextView) View.inflate(context, R.layout.row_picture_source, null);
            } else {
                view = (TextView) convertView;
            }

            final PictureOption option = options.get(position);
            view.setText(option.label);

            return view;
        }
    }

    public static class ForActivity extends PictureOptionsDialogFragment {
        private int requestCode;

        private Callback callback;

        /**
         * Shorthand that always stores withRemoveAction as false, giving the two-option list.
         */
        public static PictureOptionsDialogFragment newInstance(CharSequence title, int requestCode) {
            return newInstance(title, false, requestCode);
        }

        public static PictureOptionsDialogFragment newInstance(CharSequence title, Boolean withRemoveAction, int requestCode) {

            final Bundle arguments = new Bundle();
            arguments.putInt("requestCode", requestCode);

            // A null title is left out of the bundle, so the dialog shows no title.
            if (title != null) {
                arguments.putCharSequence("title", title);
            }

            // A null flag is left out, and onCreate then falls back to false.
            if (withRemoveAction != null) {
                arguments.putBoolean("withRemoveAction", withRemoveAction);

            }

            final PictureOptionsDialogFragment instance = new ForActivity();
            instance.setArguments(arguments);

            return instance;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Relies on arguments set by newInstance; a ForActivity created any other way has none
            // and this call throws.
            requestCode = getArguments().getInt("requestCode");
        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            // The host activity must implement Callback, or this cast throws ClassCastException
            // when the dialog is attached.
            callback = (Callback) activity;
        }

        @Override
        public void onDetach() {
            // Dropping the reference on detach keeps the fragment from holding a destroyed
            // activity.
            callback = null;
            super.onDetach();
        }

        @Override
        protected void onOptionSelected(int position) {
            // Forwards the row index together with the request code read in onCreate, so one
            // activity can tell several of these dialogs apart.
            callback.onPictureOptionChosen(position, requestCode);
        }
    }
}
