/*
 * Shows a six-box password entry. An EditText receives typing, and each change is moved into a
 * StringBuffer capped at six characters before the field is emptied again. Box i shows "*" once
 * character i is stored, and inputContent mirrors the buffer so getEditContent can return it. A
 * delete key press goes through onKeyDelete, which drops the last character, clears its box and
 * calls deleteContent on the listener. Storing the sixth character calls inputComplete, and
 * clearEditText empties the buffer and every box.
 */
package com.driver.yiouchuxing.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.driver.yiouchuxing.R;

/**
 * 描述：EdiText仿输入密码样式
 */

public class SetPayForEdit extends RelativeLayout {
    /**
     * One box per character position, filled in the constructor in the order item_code_iv1 to
     * item_code_iv6; the buffer index of a character is its box index.
     */
    private TextView[] TextViews;
    private EditText editText;
    /**
     * Characters entered so far; the boxes and inputContent are updated from it after each input,
     * deletion or clear.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    /**
     * Set to the buffer length after each input; onKeyDelete uses it as the end of the character
     * to remove.
     */
    private int count =6;

    public SetPayForEdit(Context context) {
        this(context, null);
    }

    public SetPayForEdit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private String text;
    public SetPayForEdit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Index 0 of the pwdEdit styleable supplies the optional label shown in txt_pay; without
        // it the layout's own text stays.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.pwdEdit, 0, 0);
        text = typedArray.getString(0);
        TextViews = new TextView[6];
        View.inflate(context, R.layout.edit_pay_view_set, this);
        TextView txt = (TextView) findViewById(R.id.txt_pay);
        editText = (EditText) findViewById(R.id.et);
        TextViews[0] = (TextView) findViewById(R.id.item_code_iv1);
        TextViews[1] = (TextView) findViewById(R.id.item_code_iv2);
        TextViews[2] = (TextView) findViewById(R.id.item_code_iv3);
        TextViews[3] = (TextView) findViewById(R.id.item_code_iv4);
        TextViews[4] = (TextView) findViewById(R.id.item_code_iv5);
        TextViews[5] = (TextView) findViewById(R.id.item_code_iv6);

        if (text !=null){
            txt.setText(text);
        }
        // The entered text is never left in the field, since it is emptied after every change, so
        // the boxes alone show progress.
        editText.setCursorVisible(false);
        setListener();
    }

    //对控件中方法的监听
    private void setListener() {
        //对输入的内容进行监听
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("code", String.valueOf(s.length()));
                // The setText("") calls below run this callback again with an empty Editable; this
                // check makes that re-entry do nothing.
                if (!s.toString().equals("")) {
                    // Six characters are already stored, so the new input is discarded and the
                    // field emptied.
                    if (stringBuffer.length() > 5) {
                        editText.setText("");
                        return;
                    }
                    // A paste can add several characters at once: five stored plus "123" gives
                    // eight, and the delete below keeps the first six.
                    stringBuffer.append(s);
                    if (stringBuffer.length() > 6){
                        stringBuffer = stringBuffer.delete(6,stringBuffer.length());
                    }
                    editText.setText("");
                    count = stringBuffer.length();
                    inputContent = stringBuffer.toString();
                    // Fires when the buffer reaches six; later input returns early above, so it
                    // does not fire again until a character is removed.
                    if (stringBuffer.length() == 6 && inputCompleteListener != null) {
                        inputCompleteListener.inputComplete();
                    }
                    // Boxes past the buffer length are not touched here; onKeyDelete and
                    // clearEditText blank them.
                    for (int i = 0; i < stringBuffer.length(); i++) {
                        TextViews[i].setText("*");
                    }
                }
            }
        });
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so one press removes one character; returning true
                // consumes the event so the EditText does not act on it.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    onKeyDelete();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 删除时触发此方法
     */
    public boolean onKeyDelete() {
        if (count == 0) {
            count = 6;
            return true;
        }
        if (stringBuffer.length() > 0) {
            // With a full buffer count is 6, so index 5 is removed, count becomes 5 and box 5, the
            // new length, is cleared.
            stringBuffer.delete(count - 1, count);
            count--;
            inputContent = stringBuffer.toString();
            TextViews[stringBuffer.length()].setText("");
            if (inputCompleteListener != null) {
                inputCompleteListener.deleteContent(true);
            }
        }
        return false;
    }


    /**
     * Empties the buffer and all six boxes; inputContent becomes the empty string.
     */
    public void clearEditText() {
        stringBuffer.delete(0, stringBuffer.length());
        inputContent = stringBuffer.toString();
        for (int i = 0; i < TextViews.length; i++) {
            TextViews[i].setText("");
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }



    //监听输入完成
    private InputCompleteListener inputCompleteListener;
    private String inputContent;

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * inputComplete fires when the sixth character is stored; deleteContent(true) fires after each
     * removal in onKeyDelete.
     */
    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent(boolean isDelete);
    }

    /**
     * Holds the text as of the last input, deletion or clear; null before any of these.
     */
    public String getEditContent() {

        return inputContent;
    }


}
