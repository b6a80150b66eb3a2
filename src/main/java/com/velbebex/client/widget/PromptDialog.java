package com.velbebex.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velbebex.client.R;

// A dialog with a title, a message, a cancel and a confirm button
public class PromptDialog extends Dialog {
	private final TextView title;
	private final TextView message;
	private final TextView cancel;
	private final TextView confirm;
	private DismissCallback dismissCallback;
	private boolean backDismissible = true;

	public PromptDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.prompt_dialog);
		title = (TextView) findViewById(R.id.dialogTitle);
		message = (TextView) findViewById(R.id.dialogMessage);
		cancel = (TextView) findViewById(R.id.dialogLeftActionLayout);
		confirm = (TextView) findViewById(R.id.dialogRightActionLayout);
	}

	public void setTitleText(String text) {
		title.setText(text);
	}

	public void setMessageText(String text) {
		message.setText(text);
	}

	public void setCancelText(String text) {
		cancel.setText(text);
	}

	public void setConfirmText(String text) {
		confirm.setText(text);
	}

	public void setCancelListener(View.OnClickListener listener) {
		cancel.setOnClickListener(listener);
	}

	public void setConfirmListener(View.OnClickListener listener) {
		confirm.setOnClickListener(listener);
	}

	public void setDismissCallback(DismissCallback dismissCallback) {
		this.dismissCallback = dismissCallback;
	}

	// When not, back calls the dismiss callback instead of closing the dialog
	public void setBackDismissible(boolean backDismissible) {
		this.backDismissible = backDismissible;
		setCancelable(backDismissible);
	}

	@Override
	public void onBackPressed() {
		if (backDismissible) {
			super.onBackPressed();
		} else if (dismissCallback != null) {
			dismissCallback.onDismiss();
		}
	}
}
