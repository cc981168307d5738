/*
 * Builds styled text for TextViews: money with a shrunken currency sign, text with a clickable
 * tail, titles led by a platform icon or a coloured label, and text with its web addresses as
 * links. Null input text is treated as empty throughout. The labels come from withTag, which
 * covers the tag characters with a TagSpan. The TagSpan draws a rounded box in a smaller white
 * font instead of the plain characters.
 */
package com.commonlib.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ReplacementSpan;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jaldelio.app.R;

import java.util.regex.Matcher;

/** Styled texts: money with a small "¥", titles with a platform icon or a tag, clickable parts, links. */
public class String2SpannableStringUtil {

    public interface OnTapClickListener {
        void onTap();
    }

    /** "¥12.5" with the currency sign smaller than the amount. */
    public static SpannableString formatMoney(String money) {
        SpannableString text = new SpannableString("¥" + StringUtils.nullToEmpty(money));
        // Only index 0, the "¥", is shrunk to 70%.
        text.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** A deduction: "-¥12.5" with a small currency sign. */
    public static SpannableString formatDeductMoney(String money) {
        SpannableString text = new SpannableString("-¥" + StringUtils.nullToEmpty(money));
        // Index 1 is the "¥" after the minus sign; the minus keeps full size.
        text.setSpan(new RelativeSizeSpan(0.7f), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** content followed by clickText, the clickable part. */
    public static SpannableStringBuilder buildClickableText(String content, String clickText, final OnTapClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder(StringUtils.nullToEmpty(content));
        // The clickable range starts where content ends: for content "Read " (5 chars) and
        // clickText "terms", the span covers 5 to 10.
        int start = builder.length();
        // With empty clickText the result is just the content, with nothing clickable.
        if (!TextUtils.isEmpty(clickText)) {
            builder.append(clickText);
            // Taps reach the span only when the TextView has a movement method such as
            // LinkMovementMethod.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onTap();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#3B7BF6"));
                    ds.setUnderlineText(false);
                }
            }, start, start + clickText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /** The goods title after the icon of its platform (webType: 1 Taobao, 2 Tmall, 3 JD, 4 PDD, 9 Vip, 11 Kaola, 12 Suning). */
    public static SpannableStringBuilder getTitleWithIcon(Context context, String title, int webType) {
        int icon;
        switch (webType) {
            case 2:
                icon = R.drawable.tggicon_tk_tmall_big;
                break;
            case 3:
                icon = R.drawable.tggicon_tk_jd_big;
                break;
            case 4:
                icon = R.drawable.tggicon_tk_pdd_big;
                break;
            case 9:
                icon = R.drawable.tggicon_tk_vip_big;
                break;
            case 11:
                icon = R.drawable.tggic_kaola_round;
                break;
            case 12:
                icon = R.drawable.tggicon_suning_big;
                break;
            case 1:
                icon = R.drawable.tggicon_tk_taobao_big;
                break;
            default:
                // Any other webType gets no icon, and the result is the title alone.
                icon = 0;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable drawable = icon == 0 ? null : ContextCompat.getDrawable(context, icon);
        if (drawable != null) {
            // The icon is a 14dp square; ImageSpan draws a drawable at its bounds, so they must be
            // set.
            int size = CommonUtils.dip2px(context, 14);
            drawable.setBounds(0, 0, size, size);
            // Two spaces are added: the image replaces the first, and the second stays as a gap
            // before the title.
            builder.append("  ");
            builder.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(StringUtils.nullToEmpty(title));
        return builder;
    }

    /** The store name after a "店铺" tag. */
    public static SpannableStringBuilder formatStoreName(Context context, String storeName) {
        return withTag(context, "店铺", Color.parseColor("#FF6A00"), storeName);
    }

    /** An article title after a "置顶" tag. */
    public static SpannableStringBuilder toToppingText(Context context, String title) {
        return withTag(context, "置顶", Color.parseColor("#F03B3B"), title);
    }

    /** The text with its web addresses clickable. */
    public static SpannableString toLinkText(String text) {
        SpannableString span = new SpannableString(StringUtils.nullToEmpty(text));
        Matcher matcher = Patterns.WEB_URL.matcher(span);
        while (matcher.find()) {
            String url = matcher.group();
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }
            span.setSpan(new URLSpan(url), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    private static SpannableStringBuilder withTag(Context context, String tag, int color, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(tag);
        // The TagSpan covers only the tag characters; the radius is 2dp and the padding 4dp.
        builder.setSpan(new TagSpan(color, CommonUtils.dip2px(context, 2), CommonUtils.dip2px(context, 4)),
                0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The space separates the drawn label from the text.
        builder.append(" ").append(StringUtils.nullToEmpty(text));
        return builder;
    }

    /** A small rounded label drawn in place of its text. */
    private static class TagSpan extends ReplacementSpan {
        private final int color;
        private final int radius;
        private final int padding;

        TagSpan(int color, int radius, int padding) {
            this.color = color;
            this.radius = radius;
            this.padding = padding;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint small = smaller(paint);
            // The reserved width is the small text plus padding on both sides of the box, plus one
            // more padding left as a gap after it. For example, 30px of text with 4px padding
            // takes 42px, of which the box draws 38.
            return (int) (small.measureText(text, start, end) + padding * 2 + padding);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint small = smaller(paint);
            float width = small.measureText(text, start, end) + padding * 2;
            Paint.FontMetrics fm = small.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            // Starts at the top of the full-size text (baseline y plus its negative ascent) and
            // moves down by half the height difference. This centres the smaller box in the line's
            // text height.
            float rectTop = y + paint.getFontMetrics().ascent + (paint.getFontMetrics().descent - paint.getFontMetrics().ascent - textHeight) / 2;
            RectF rect = new RectF(x, rectTop, x + width, rectTop + textHeight);
            Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
            background.setColor(color);
            canvas.drawRoundRect(rect, radius, radius, background);
            small.setColor(Color.WHITE);
            // The baseline sits at the box top minus the small font's negative ascent, so the
            // small text fills the box from its top.
            canvas.drawText(text, start, end, x + padding, rect.top - fm.ascent, small);
        }

        private static Paint smaller(Paint paint) {
            // A copy is changed so the TextView's own paint keeps its size and colour; the label
            // text is 75% of the line's size.
            Paint small = new Paint(paint);
            small.setTextSize(paint.getTextSize() * 0.75f);
            return small;
        }
    }
}
