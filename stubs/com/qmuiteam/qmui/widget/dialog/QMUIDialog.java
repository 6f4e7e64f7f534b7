// Stand-in for QMUI's QMUIDialog written for this project.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/** A plain dialog; its builders are nested here. */
public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
    }

    /** Builder for a dialog with a message. */
    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {
        private String message;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        /** Sets the message. */
        public MessageDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        @Override
        protected View onCreateContent(QMUIDialog dialog) {
            if (message == null) {
                return null;
            }
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            return messageView;
        }
    }

    /** Builder for a dialog with one text input. */
    public static class EditTextDialogBuilder extends QMUIDialogBuilder<EditTextDialogBuilder> {
        private final EditText editText;

        public EditTextDialogBuilder(Context context) {
            super(context);
            editText = new EditText(context);
        }

        /** Sets the placeholder (hint). */
        public EditTextDialogBuilder setPlaceholder(String placeholder) {
            editText.setHint(placeholder);
            return this;
        }

        /** Sets the input type. */
        public EditTextDialogBuilder setInputType(int inputType) {
            editText.setInputType(inputType);
            return this;
        }

        /** The dialog's input field. */
        public EditText getEditText() {
            return editText;
        }

        @Override
        protected View onCreateContent(QMUIDialog dialog) {
            return editText;
        }
    }
}
