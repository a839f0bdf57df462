/*
 * Lets a drag move the boundary between two LinearLayouts, either stacked or side by side. Each
 * move event shifts pixels from one view's layout params to the other, so the sum of their sizes
 * stays the same, and then hands both params to the listener. The constructor that is used fixes
 * the pair of views. The vertical path runs only when axisType is 1; otherwise the horizontal
 * fields are used.
 */
package zad.arabiait.com.zad.utility;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import zad.arabiait.com.zad.interfaces.OnUpdateViewListener;

public class ResizableLayout implements View.OnTouchListener
{
    LinearLayout upperView,lowerView; // change ur layout type
    LinearLayout leftView,rightView; // change ur layout type
    int containerHeight;
    int containerWidth;
    android.widget.LinearLayout.LayoutParams p_upperView;
    android.widget.LinearLayout.LayoutParams p_lowerView;
    android.widget.LinearLayout.LayoutParams p_leftView;
    android.widget.LinearLayout.LayoutParams p_rightView;
    /**
     * Last raw screen Y seen. It starts as the caller's value and is overwritten after every
     * event, so each move is measured from the previous event.
     */
    float middle_Y;
    float middle_X;
    View updatedView;
    /**
     * 1 selects the vertical branch; the horizontal constructor leaves it at 0.
     */
    int type=0;
    OnUpdateViewListener updateListener;
    public ResizableLayout(LinearLayout upper, LinearLayout lower, int container_H, float middle,int axisType,OnUpdateViewListener listener)
    {
        updateListener=listener;
        upperView=upper;
        lowerView=lower;
        this.containerHeight=container_H;
        this.middle_Y=middle;
        type=axisType;
        // These params are kept and edited in place. The move checks compare their heights as
        // pixel counts.
        p_upperView=(android.widget.LinearLayout.LayoutParams) upper.getLayoutParams();
        p_lowerView=(android.widget.LinearLayout.LayoutParams) lower.getLayoutParams();
    }
    public ResizableLayout(LinearLayout left, LinearLayout right, int container_W, float middle,OnUpdateViewListener listener)
    {
        updateListener=listener;
        leftView=left;
        rightView=right;
        this.containerWidth=container_W;
        this.middle_X=middle;
        p_leftView=(android.widget.LinearLayout.LayoutParams) left.getLayoutParams();
        p_rightView=(android.widget.LinearLayout.LayoutParams) right.getLayoutParams();
    }
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
    	if (type == 1)
    	{
    		int Y = (int) event.getRawY();

    		switch (event.getAction() & MotionEvent.ACTION_MASK) 
    		{
    		case MotionEvent.ACTION_DOWN:
    			break;
    		case MotionEvent.ACTION_POINTER_DOWN:
    			break;

    		case MotionEvent.ACTION_MOVE:

    			// A move that would leave the shrinking view no height at all is dropped.
    			if (middle_Y < Y && p_lowerView.height > Y - middle_Y) 
    			{
    				// Example: middle_Y is 100, Y is 130 and the lower height is 200. Since 200 >
    				// 30, the upper view grows by 30 and the lower view drops to 170.
    				p_upperView.height = (int) (p_upperView.height + (Y - middle_Y));
    				p_lowerView.height = (int) (p_lowerView.height - (Y - middle_Y));
    			} else if (middle_Y > Y && p_upperView.height > middle_Y - Y) 
    			{
    				p_upperView.height = (int) (p_upperView.height - (middle_Y - Y));
    				p_lowerView.height = (int) (p_lowerView.height + (middle_Y - Y));
    			}
    			// Called on every move, even when neither branch changed a size.
    			if(updateListener!=null)
    				updateListener.updateView(p_upperView, p_lowerView);
    			break;

    		case MotionEvent.ACTION_UP:
    			break;   
    		}
    		// Also runs for DOWN and UP, so a new touch resets the reference point instead of
    		// jumping by the distance from the last gesture.
    		middle_Y=Y;
    	}
    	else
    	{
    		int X = (int) event.getRawX();

    		switch (event.getAction() & MotionEvent.ACTION_MASK)
    		{
    		case MotionEvent.ACTION_DOWN:
    			break;
    		case MotionEvent.ACTION_POINTER_DOWN:
    			break;

    		case MotionEvent.ACTION_MOVE:
    			// Same rule along X: the right view must stay wider than the step taken from it,
    			// and the left view must stay wider when moving left.
    			if (middle_X < X && p_rightView.width > X - middle_X) 
    			{
    				p_leftView.width = (int) (p_leftView.width + (X- middle_X));
    				p_rightView.width = (int) (p_rightView.width - (X- middle_X));
    			} else if (middle_X > X && p_leftView.width > middle_X - X) 
    			{
    				p_leftView.width = (int) (p_leftView.width - (middle_X - X));
    				p_rightView.width = (int) (p_rightView.width + (middle_X - X));
    			}
    			if(updateListener!=null)
    				updateListener.updateView(p_leftView, p_rightView);
    			break;
    		case MotionEvent.ACTION_UP:
    			break;  
    		}
    		middle_X=X;
    	}
        
    // Returning true consumes the event, so the rest of the gesture keeps coming to this listener.
    return true;
    }
}
