/*
 * Builder stores the send handler and both button listeners. create inflates the comment layout
 * into a dialog with the Dialog style and wires its send and cancel buttons to them. The handlers
 * are read from the builder when a button is pressed, so they may be set after create, but each
 * must be set by then, because none is checked for null. Neither button closes the dialog itself;
 * that is left to the listeners, which receive the dialog.
 */
package com.taldano.ninestarsreader.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.taldano.ninestarsreader.R;

/**
 * The comment dialog: a text field and a five-star rating. Its send button hands both to the
 * SendText set last and then calls the positive listener.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context mContext;
        private DialogInterface.OnClickListener mPositiveListener;
        private DialogInterface.OnClickListener mNegativeListener;
        private SendText mSendText;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            mNegativeListener = listener;
            return this;
        }

        /**
         * This returns void, so it ends a setter chain instead of continuing it.
         */
        public void sendTextClick(SendText sendText) {
            mSendText = sendText;
        }

        /**
         * Each call builds a new dialog; dialogs from the same builder share its handlers.
         */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(mContext, R.style.Dialog);
            dialog.setContentView(R.layout.dialog_comment);
            // The layout must hold these ids with these view types, or the casts or later calls
            // fail.
            final EditText editText = (EditText) dialog.findViewById(R.id.commentEditText);
            final RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.commentRatingBar);
            dialog.findViewById(R.id.commentSendButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text and rating are handed on before the positive listener runs, so a
                    // listener that dismisses the dialog does so afterwards; the rating arrives as
                    // a float in whatever step the layout's RatingBar uses.
                    mSendText.send(editText.getText().toString(), ratingBar.getRating());
                    mPositiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            dialog.findViewById(R.id.commentCancelButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNegativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            return dialog;
        }

        public interface SendText {
            void send(String text, float numStars);
        }
    }
}
