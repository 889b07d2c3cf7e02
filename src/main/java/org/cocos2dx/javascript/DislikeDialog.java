/*
 * Builds a vertical list of tappable rows, one per filter word, and reports the tapped word to
 * whatever OnDislikeItemClick is set when the tap happens.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;

import java.util.List;

/**
 * Lists the ad's filter words; a tap on one hands it to OnDislikeItemClick and closes the dialog.
 */
public class DislikeDialog extends Dialog {
    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    private OnDislikeItemClick _onDislikeItemClick = null;

    public DislikeDialog(Context context, List<FilterWord> words, PersonalizationPrompt personalizationPrompt) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Each row captures its own word, so a tap reports exactly that entry; an empty list
        // leaves the dialog with no rows.
        for (final FilterWord word : words) {
            TextView item = new TextView(context);
            item.setText(word.getName());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so it may be set after construction; with
                    // none set, the tap only closes the dialog.
                    if (_onDislikeItemClick != null) {
                        _onDislikeItemClick.onItemClick(word);
                    }
                    dismiss();
                }
            });
            layout.addView(item);
        }
        setContentView(layout);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        _onDislikeItemClick = onDislikeItemClick;
    }
}
