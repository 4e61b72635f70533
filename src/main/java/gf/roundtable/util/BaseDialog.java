/*
 * Builds and sizes a modal tip dialog whose layout, style and view ids come from passing the
 * resource names in the nested Resource class to ReflectUtil. A caller fills a Builder with a
 * title, a message or a custom content view and up to two buttons, then calls create. create
 * inflates the layout, hides each part that was not set, wires the click handlers and makes the
 * dialog ignore every key and outside cancel. Each call to show first runs fitScreen. fitScreen
 * takes a fraction of the display width chosen by orientation, caps it on large screens and lets
 * the height follow the content.
 */
package gf.roundtable.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratetor.proxy.utils.ReflectUtil;

public class BaseDialog extends Dialog {
    private static final String TAG = BaseDialog.class.getCanonicalName();
    /**
     * Context passed at construction; fitScreen reads the orientation from it, while checkMax and
     * isTablet read the screen size from getContext().
     */
    private        Context                     context;
    /**
     * 以下是对话框大小，位置等调整设置
     * ============================================================================
     */
    private float Landscape_Width_Percent_Normal  = 0.5f;//横屏下的宽占比
    private float Landscape_Height_Percent_Normal = 0.4f;//横屏下的高占比
    /**
     * Portrait width fraction; for example, a 1080-pixel-wide portrait screen gives a dialog 1080
     * * 0.8 = 864 pixels wide.
     */
    private float Portrait_Width_Percent_Normal   = 0.8f;//竖屏下的宽占比
    private float Portrait_Height_Percent_Normal  = 0.3f;//竖屏下的高占比
    /**
     * Pixel cap that checkMax applies only on large or extra-large screens; for example, a
     * 2560-pixel-wide landscape tablet gives 2560 * 0.5 = 1280, which is cut to 850.
     */
    private final  int   Size_Max                        = 850;

    /**
     * Both are filled by fitScreen on each show and hold the window and attributes it last
     * applied.
     */
    private Window mDialogWindow          = null;
    private WindowManager.LayoutParams mLayoutParams = null;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public BaseDialog(Context context) {
        this(context, ReflectUtil.getStyleId(context, Resource.style.ft_tipsdialog_basestyle_Dialog));
    }

    /**
     * Reads the display metrics in the current orientation, so widthPixels is the width as the
     * user sees it now. It then multiplies that width by the landscape or portrait fraction,
     * clamps the result through checkMax and centres the window. On a non-tablet phone no cap
     * applies, so 1080 * 0.8 stays 864.
     */
    private void fitScreen() {
        WindowManager      windowManager = (WindowManager) this.getContext().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics     outMetrics    = new DisplayMetrics();
        Display            display       = windowManager.getDefaultDisplay();
        display.getMetrics(outMetrics);
        mDialogWindow = getWindow();
        mLayoutParams = mDialogWindow.getAttributes();
        // True here means the configuration is landscape, which selects the Landscape fractions.
        boolean landscapeFlag = isScreenOriatationPortrait(context);
        Log.d(TAG, "landscapeFlag " + landscapeFlag);
        mLayoutParams.width = (int) (outMetrics.widthPixels *
            (landscapeFlag ? Landscape_Width_Percent_Normal : Portrait_Width_Percent_Normal));
        mLayoutParams.height = (int) (outMetrics.heightPixels *
            (landscapeFlag ? Landscape_Height_Percent_Normal : Portrait_Height_Percent_Normal));

        mLayoutParams.width = checkMax(mLayoutParams.width);
        mLayoutParams.height = checkMax(mLayoutParams.height);

        // The final height is WRAP_CONTENT, so the dialog grows with its title, message and
        // buttons instead of keeping a fixed share of the screen.
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Pushes the edited attributes back to the window so the new size and gravity take effect
        // before super.show runs.
        mDialogWindow.setAttributes(mLayoutParams);
        mDialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * Returns true only when the configuration orientation is landscape; portrait and undefined
     * orientations give false.
     */
    public static boolean isScreenOriatationPortrait(Context context) {

        return context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Returns size unchanged unless isTablet is true; on a tablet, values above Size_Max are
     * clamped, so 900 becomes 850 while 600 stays 600.
     */
    private int checkMax(int size) {
        WindowManager      windowManager = (WindowManager) this.getContext().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics     outMetrics    = new DisplayMetrics();
        Display            display       = windowManager.getDefaultDisplay();
        display.getMetrics(outMetrics);
        if (isTablet(this.getContext())) {

            return size > Size_Max ? Size_Max : size;

        }
        return size;
    }

    /**
     * The mask keeps only the size bits of screenLayout, so both the large and the extra-large
     * buckets count as tablet, while small and normal do not.
     */
    public boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    /**
     * 以上是对话框大小，位置等调整设置
     * ============================================================================
     */

    public static class Builder {
        private Context                     context;
        /**
         * Each field starts null. create treats a null text as a part to hide, while a button text
         * with a null listener gives a visible button with no click handler.
         */
        private String positiveButtonText;
        private String negativeButtonText;
        private String title;
        private String message;
        /**
         * Used only when message is null; when both are set, the message wins and this view is
         * never added.
         */
        private View contentView;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The resource must hold plain text, because the CharSequence from getText is cast to
         * String and styled text would throw ClassCastException.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Same String cast rule as setMessage(int); the int overloads of the button setters follow
         * it as well.
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Builds a fresh BaseDialog from the Builder's current values on each call, so one Builder
         * can produce several dialogs. Each part that was not set is set to View.GONE so that the
         * layout collapses around it.
         */
        public BaseDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // Uses the one-argument constructor, so the theme is the style named in
            // Resource.style.
            final BaseDialog dialog = new BaseDialog(context);
            View view = inflater.inflate(
                    ReflectUtil.getLayoutId(context, Resource.layout.ft_tipsdialog_base_dialog),
                    null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            if (!TextUtils.isEmpty(title)) {
                ((TextView) view.findViewById(
                        ReflectUtil.getViewId(context, Resource.id.ft_tipsdialog_no_back_title)))
                        .setText(title);
            } else {
                // The title check uses TextUtils.isEmpty, so an empty string hides it too; the
                // buttons and the message only check for null.
                view.findViewById(ReflectUtil.getViewId(context, Resource.id.ft_tipsdialog_no_back_title))
                        .setVisibility(View.GONE);
            }
            // set the confirm button
            if (positiveButtonText != null) {
                ((Button) view.findViewById(ReflectUtil.getViewId(context,
                        Resource.id.ft_tipsdialog_no_back_positiveButton))).setText(
                        positiveButtonText);
                // The handler only forwards the click with BUTTON_POSITIVE and never dismisses, so
                // the listener must call dismiss itself if the dialog should close.
                if (positiveButtonClickListener != null) {
                    ((Button) view.findViewById(
                            ReflectUtil.getViewId(context, Resource.id.ft_tipsdialog_no_back_positiveButton)))
                            .setOnClickListener(
                                    new View.OnClickListener() {
                                        public void onClick(View v) {
                                            positiveButtonClickListener.onClick(
                                                    dialog,
                                                    DialogInterface.BUTTON_POSITIVE);
                                        }
                                    });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                view.findViewById(
                        ReflectUtil.getViewId(context, Resource.id.ft_tipsdialog_no_back_positiveButton))
                        .setVisibility(View.GONE);
                // The divider between the buttons is hidden only when the positive button is
                // absent; a dialog with only a positive button keeps it.
                view.findViewById(ReflectUtil.getViewId(context, Resource.id.ft_tipsdialog_divide_ngandpt))
                        .setVisibility(View.GONE);
            }
            // set the cancel button
            if (negativeButtonText != null) {
                ((Button) view.findViewById(ReflectUtil.getViewId(context,
                        Resource.id.ft_tipsdialog_no_back_negativeButton)))
                        .setText(negativeButtonText);
                // Same as the positive button: the click is forwarded with BUTTON_NEGATIVE and
                // nothing is dismissed automatically.
                if (negativeButtonClickListener != null) {
                    ((Button) view.findViewById(
                            ReflectUtil.getViewId(context, Resource.id.ft_tipsdialog_no_back_negativeButton)))
                            .setOnClickListener(
                                    new View.OnClickListener() {
                                        public void onClick(View v) {
                                            negativeButtonClickListener.onClick(
                                                    dialog,
                                                    DialogInterface.BUTTON_NEGATIVE);
                                        }
                                    });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                view.findViewById(ReflectUtil.getViewId(context, Resource.id.ft_tipsdialog_no_back_negativeButton))
                        .setVisibility(
                                View.GONE);
            }
            // set the content message
            if (message != null) {
                ((TextView) view.findViewById(ReflectUtil.getViewId(context,
                        Resource.id.ft_tipsdialog_no_back_message))).setText(message);
                ((TextView) view.findViewById(ReflectUtil.getViewId(context,
                        Resource.id.ft_tipsdialog_no_back_message))).setGravity(Gravity.CENTER);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) view.findViewById(ReflectUtil.getViewId(context,
                        gf.roundtable.util.BaseDialog.Resource.id.ft_tipsdialog_no_back_content))).removeAllViews();
                ((LinearLayout) view.findViewById(ReflectUtil.getViewId(context,
                        Resource.id.ft_tipsdialog_no_back_content)))
                        .addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.FILL_PARENT));
            }
            // Installs the fully prepared view as the dialog body after every visibility, text and
            // listener change above.
            dialog.setContentView(view);

            // Together with the key listener below, neither Back nor an outside touch closes the
            // dialog; only code that calls dismiss, such as a button listener, can close it.
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    // Returning true consumes every key event, including Back, before the dialog's
                    // default key handling sees it.
                    return true;
                }
            });
            return dialog;
        }
    }

    /**
     * Sizing runs on every show, so a dialog shown again after a rotation uses the new
     * orientation's fraction.
     */
    @Override
    public void show() {
        fitScreen();
        super.show();
    }

    /**
     * Holds the names that are resolved to ids at run time. The inflated layout must contain views
     * with these ids, with the content area a LinearLayout, the buttons Buttons and the title and
     * message TextViews, or the casts in create throw ClassCastException.
     */
    public static class Resource {

        public static final class layout {
            public static final String ft_tipsdialog_base_dialog
                    = "ft_tipsdialog_base_dialog";
        }

        public static final class style {
            public static final String ft_tipsdialog_basestyle_Dialog
                    = "ft_tipsdialog_basestyle_Dialog";
        }

        public static final class id {
            public static final String ft_tipsdialog_no_back_title
                    = "ft_tipsdialog_no_back_title";
            public static final String ft_tipsdialog_no_back_positiveButton
                    = "ft_tipsdialog_no_back_positiveButton";
            public static final String ft_tipsdialog_no_back_negativeButton
                    = "ft_tipsdialog_no_back_negativeButton";
            public static final String ft_tipsdialog_no_back_message
                    = "ft_tipsdialog_no_back_message";
            public static final String ft_tipsdialog_divide_ngandpt
                    = "ft_tipsdialog_divide_ngandpt";
            public static final String ft_tipsdialog_no_back_content
                    = "ft_tipsdialog_no_back_content";

        }
    }

}
