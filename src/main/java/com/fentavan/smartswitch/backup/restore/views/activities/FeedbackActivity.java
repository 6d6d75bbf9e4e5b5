package com.fentavan.smartswitch.backup.restore.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;

import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.databinding.ActivityFeedbackBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the user's feedback: categories and text, handed to a mail app to be sent.
 */
public class FeedbackActivity extends AppCompatActivity {
    private ActivityFeedbackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        binding.setListener(this);
    }

    /**
     * Empty text is refused with an error on the text field; otherwise the checked categories
     * and the text go to a mail app addressed to the feedback address.
     */
    public void onSubmitClicked() {
        // The text can be null before any input; trimming makes spaces-only text count as empty.
        String text = binding.feedback.getText() == null ? "" : binding.feedback.getText().toString().trim();
        if (text.isEmpty()) {
            binding.feedbackLayout.setError(getString(R.string.feedback_empty));
            return;
        }
        // Clears an error left from an earlier empty submit.
        binding.feedbackLayout.setError(null);
        List<CharSequence> categories = new ArrayList<>();
        // Categories keep the order design, functionality, performance; none checked gives an
        // empty list in the mail.
        for (AppCompatCheckBox box : new AppCompatCheckBox[]{binding.design, binding.functionality, binding.performance}) {
            if (box.isChecked()) {
                categories.add(box.getText());
            }
        }
        // ACTION_SENDTO with a mailto URI offers only apps that handle mail.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + getString(R.string.feedback))
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.feedback_categories, TextUtils.join(", ", categories)) + "\n\n" + text);
        // The chooser also covers a phone without a mail app, where a plain start would throw.
        startActivity(Intent.createChooser(mail, getString(R.string.send_to)));
    }
}
