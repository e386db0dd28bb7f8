/*
 * Lets keys and touch move between and activate a TextView's ClickableSpans, while
 * ArrowKeyMovementMethod handles all other input. Up and left select the previous visible link;
 * down and right select the next one. Enter or D-pad center clicks the selected link. A touch
 * highlights a link on press and clicks it on release. The private action method does all link
 * work from the current selection. The FROM_BELOW marker, set when focus arrives backwards, makes
 * the first upward move start from the end of the text. getInstance hands out one shared instance.
 */
package com.altazo.common.help;

import android.text.Layout;
import android.text.NoCopySpan;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class LinkArrowKeyMovementMethod extends ArrowKeyMovementMethod {

    private static LinkArrowKeyMovementMethod sInstance;
    /**
     * NoCopySpan keeps this marker from being copied along with the text; action checks only
     * whether it is present, not where it sits.
     */
    private static Object FROM_BELOW = new NoCopySpan.Concrete();

    public static LinkArrowKeyMovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new LinkArrowKeyMovementMethod();

        return sInstance;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        super.initialize(widget, text);
        // Drops a stale marker from an earlier focus change when the method is attached to the
        // text.
        text.removeSpan(FROM_BELOW);
    }

    /**
     * Private codes that tell action which move to make; CLICK is declared below.
     */
    private static final int UP = 2;
    private static final int DOWN = 3;

    @Override
    public void onTakeFocus(TextView widget, Spannable text, int dir) {
        super.onTakeFocus(widget, text, dir);
        // FOCUS_UP and FOCUS_LEFT both carry the FOCUS_BACKWARD bit, so focus arriving from below
        // or from the right sets the marker, and other directions clear it.
        if ((dir & View.FOCUS_BACKWARD) != 0) {
            text.setSpan(FROM_BELOW, 0, 0, Spannable.SPAN_POINT_POINT);
        } else {
            text.removeSpan(FROM_BELOW);
        }
    }

    private static final int CLICK = 1;

    @Override
    protected boolean handleMovementKey(TextView widget, Spannable buffer, int keyCode, int movementMetaState, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (KeyEvent.metaStateHasNoModifiers(movementMetaState)) {
                    // Only the first key-down of an unmodified press clicks, so auto-repeat does
                    // not fire the link again. Without a selected link, the key falls through to
                    // normal handling.
                    if (event.getAction() == KeyEvent.ACTION_DOWN &&
                            event.getRepeatCount() == 0 && action(CLICK, widget, buffer)) {
                        return true;
                    }
                }
                break;
        }
        return super.handleMovementKey(widget, buffer, keyCode, movementMetaState, event);
    }

    @Override
    protected boolean up(TextView widget, Spannable buffer) {
        if (action(UP, widget, buffer))
            return true;
        return super.up(widget, buffer);
    }

    @Override
    protected boolean down(TextView widget, Spannable buffer) {
        if (action(DOWN, widget, buffer))
            return true;
        return super.down(widget, buffer);
    }

    @Override
    protected boolean left(TextView widget, Spannable buffer) {
        // Horizontal keys reuse the up and down link search, so they hop between links before they
        // move the cursor.
        if (action(UP, widget, buffer))
            return true;
        return super.left(widget, buffer);
    }

    @Override
    protected boolean right(TextView widget, Spannable buffer) {
        if (action(DOWN, widget, buffer))
            return true;
        return super.right(widget, buffer);
    }

    /**
     * Considers only links in the visible band: the scroll offset and the height minus vertical
     * padding give the pixels, which map to lines and then to the character range first..last.
     * Returns true when it handled the move.
     */
    private boolean action(int what, TextView widget, Spannable buffer) {
        Layout layout = widget.getLayout();

        int padding = widget.getTotalPaddingTop() +
                widget.getTotalPaddingBottom();
        int areaTop = widget.getScrollY();
        int areaBot = areaTop + widget.getHeight() - padding;

        int lineTop = layout.getLineForVertical(areaTop);
        int lineBot = layout.getLineForVertical(areaBot);

        int first = layout.getLineStart(lineTop);
        int last = layout.getLineEnd(lineBot);

        ClickableSpan[] candidates = buffer.getSpans(
                first, last, ClickableSpan.class);

        int a = Selection.getSelectionStart(buffer);
        int b = Selection.getSelectionEnd(buffer);

        int selStart = Math.min(a, b);
        int selEnd = Math.max(a, b);

        // With no selection, a focus arrival from below puts the selection at the text end, so UP
        // picks the last visible link.
        if (selStart < 0) {
            if (buffer.getSpanStart(FROM_BELOW) >= 0) {
                selEnd = selStart = buffer.length();
            }
        }

        // A selection out of view is moved to the matching edge: MAX_VALUE when below, -1 when
        // above. The search then starts from that edge of the visible links.
        if (selStart > last) {
            selEnd = selStart = Integer.MAX_VALUE;
        }
        if (selEnd < first) {
            selEnd = selStart = -1;
        }

        switch (what) {
            case CLICK:
                // A click needs a non-empty selection that covers exactly one ClickableSpan; a
                // bare cursor or an overlap of two links is left to default handling.
                if (selStart == selEnd) {
                    return false;
                }

                ClickableSpan[] link = buffer.getSpans(selStart, selEnd, ClickableSpan.class);

                if (link.length != 1)
                    return false;

                link[0].onClick(widget);
                break;

            case UP:
                int bestStart, bestEnd;

                bestStart = -1;
                bestEnd = -1;

                for (int i = 0; i < candidates.length; i++) {
                    int end = buffer.getSpanEnd(candidates[i]);

                    // Takes the candidate with the greatest end before the selection's end, or any
                    // candidate when the selection is empty. Example: links at 5..9 and 20..25
                    // with 20..25 selected; only 5..9 qualifies, and the selection becomes 9..5.
                    if (end < selEnd || selStart == selEnd) {
                        if (end > bestEnd) {
                            bestStart = buffer.getSpanStart(candidates[i]);
                            bestEnd = end;
                        }
                    }
                }

                if (bestStart >= 0) {
                    Selection.setSelection(buffer, bestEnd, bestStart);
                    return true;
                }

                break;

            case DOWN:
                bestStart = Integer.MAX_VALUE;
                bestEnd = Integer.MAX_VALUE;

                for (int i = 0; i < candidates.length; i++) {
                    int start = buffer.getSpanStart(candidates[i]);

                    // Mirrors UP by taking the smallest start after the selection's start; from
                    // 5..9 in the example above, it selects 20..25.
                    if (start > selStart || selStart == selEnd) {
                        if (start < bestStart) {
                            bestStart = start;
                            bestEnd = buffer.getSpanEnd(candidates[i]);
                        }
                    }
                }

                if (bestEnd < Integer.MAX_VALUE) {
                    Selection.setSelection(buffer, bestStart, bestEnd);
                    return true;
                }

                break;
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            // Moves the touch point into layout space by removing padding and adding scroll, then
            // maps it to a line and a character offset.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            // The press only selects the link and the release clicks the first span at that
            // offset; both return true so the superclass does not move the cursor.
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }

                return true;
            } else {
                return super.onTouchEvent(widget, buffer, event);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
