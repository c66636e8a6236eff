/*
 * Renders each chosen token of a token-completion text field as a chip. getViewForObject inflates
 * the token layout and fills its text from whichever of four model types the object is.
 * defaultObject returns null, so typed text that matches no object does not become a token.
 */
package doit.com.servicesky.repair_form_v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.brirebex.test_tokentextview.TokenCompleteTextView;
import com.github.brirebex.test_tokentextview.TokenTextView;

import doit.com.framework_one.model.FixUser;
import doit.com.framework_one.model.LovQuestionCategory;
import doit.com.framework_one.model.LovServiceType;
import doit.com.framework_one.model.TeamworkerInternal;
import doit.com.servicesky.R;

public class TokenView extends TokenCompleteTextView {
    public TokenView(Context context) {
        super(context);
    }

    public TokenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TokenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View getViewForObject(Object object) {

        LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing false means the inflated view is not added to the parent here, but it still gets
        // the parent's layout params.
        TokenTextView view = (TokenTextView) l.inflate(R.layout.token, (ViewGroup) getParent(), false);
        if (object instanceof LovServiceType){
            view.setText(((LovServiceType) object).getValue());
        }else if (object instanceof FixUser){
            view.setText(((FixUser) object).getUser_name());
        }else if(object instanceof TeamworkerInternal){
            view.setText(((TeamworkerInternal) object).getUser_name());
        }else if (object instanceof LovQuestionCategory){
            view.setText(((LovQuestionCategory) object).getValue());
        }
        // Objects of any other type fall through all four checks and get a chip with whatever text
        // the layout itself sets.
        return view;
    }

    @Override
    protected Object defaultObject(String text) {
        return null;
    }
}
