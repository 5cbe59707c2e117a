/*
 * Wires a shared toolbar layout for subclasses. Each initToolbar overload first looks up the
 * toolbar views in the current content, then sets visibility and click listeners that route to the
 * overridable LeftOnClick and RightOnClick. The three overloads differ only in what the right-hand
 * area shows: text, an image, or nothing.
 */
package cn.evrorex.jdauto.base;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.utils.T;

/**
 * ToolBar跳转及事件帮助类。
 */
public class ToolBarHelpActivity extends AppCompatActivity {

	private Toolbar toolbar;
	private RelativeLayout relativeLayoutLeft,relativeLayoutRight;
	private ImageView tvRightImag;
	private TextView barTitle,tvRightTitle;

	private void init(String title){
		// Must run after setContentView with a layout that contains all these ids. Otherwise a
		// lookup yields null and the next call on it throws.
		toolbar = (Toolbar) findViewById(R.id.id_tool_bar);
		// Clearing the built-in title leaves barTitle as the only visible heading once
		// setSupportActionBar installs the toolbar.
		toolbar.setTitle("");
		relativeLayoutLeft = (RelativeLayout) findViewById(R.id.layout_back);
		relativeLayoutRight=(RelativeLayout) toolbar.findViewById(R.id.layout_right);
		barTitle = (TextView) findViewById(R.id.bar_title);
		barTitle.setText(title);
		tvRightTitle = (TextView) findViewById(R.id.tv_right_title);
		tvRightImag = (ImageView) findViewById(R.id.iv_right_imag);
		setSupportActionBar(toolbar);
	}

	/**
	 * 初始化，当前页，返回按钮，右上角按钮的文字
	 * @param title
	 * @param isShowLeft 返回按钮显示不显示
	 * @param rightTitle 右上角文字
	 */
	public void initToolbar(String title, boolean isShowLeft, String rightTitle) {
		init(title);
		applyKitKatTranslucency();
		relativeLayoutRight.setVisibility(View.VISIBLE);
		tvRightTitle.setText(rightTitle);
		if (isShowLeft) {
			relativeLayoutLeft.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the back area's space in the layout.
			relativeLayoutLeft.setVisibility(View.INVISIBLE);
		}
		relativeLayoutLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LeftOnClick();
			}
		});
		relativeLayoutRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RightOnClick();
			}
		});
	}

	//设置标题
	public void setBarTitle(String title){
		// barTitle is null until one of the initToolbar overloads has run.
		barTitle.setText(title);
	}

	//右上角标题
	public TextView getTvRightTitle(){
		return tvRightTitle;
	}

	//右上角图片
	public ImageView getTvRightImag(){
		return tvRightImag;
	}

	/**
	 * 初始化，当前页，返回按钮，右上角按钮的图片
	 * @param title
	 * @param isShowLeft
	 * @param image_id
	 */
	public void initToolbar(String title, boolean isShowLeft, int image_id) {
		init(title);
		applyKitKatTranslucency();
		relativeLayoutRight.setVisibility(View.VISIBLE);
		// Only the image is set; tvRightTitle keeps whatever the layout gave it.
		tvRightImag.setImageResource(image_id);
		if (isShowLeft) {
			relativeLayoutLeft.setVisibility(View.VISIBLE);
		} else {
			relativeLayoutLeft.setVisibility(View.INVISIBLE);
		}
		relativeLayoutLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LeftOnClick();
			}
		});
		relativeLayoutRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RightOnClick();
			}
		});
	}

	/**
	 * 初始化，当前页，返回按钮
	 * @param title
	 * @param isShowLeft
	 */
	public void initToolbar(String title, boolean isShowLeft) {
		init(title);
		applyKitKatTranslucency();
		// No listener is attached to the right area here, so RightOnClick never fires from this
		// overload.
		relativeLayoutRight.setVisibility(View.INVISIBLE);
		if (isShowLeft) {
			relativeLayoutLeft.setVisibility(View.VISIBLE);
		} else {
			relativeLayoutLeft.setVisibility(View.INVISIBLE);
		}
		relativeLayoutLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LeftOnClick();
			}
		});
	}

	private void applyKitKatTranslucency() {
	}

	/**
	 * 左上角返回事件
	 */
	public void LeftOnClick(){
		// The default back action closes the screen. Override it to run checks before leaving.
		finish();
	}

	/**
	 * 右上角事件
	 */
	public void RightOnClick(){

	}

	public void ShowToast(String msg){
		T.showToast(ToolBarHelpActivity.this, msg);
	}
}
