/*
 * Shows one of three full-screen guide images, chosen by the index passed to newInstance.
 */
package com.cyrebex.www.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyrebex.www.R;

public class GuideFragment extends BaseFragment {
	private int[] guideImages = new int[] { R.drawable.guide1, R.drawable.guide3, R.drawable.guide4 };;

	private ImageView backgroundImage;
	private View rootView;

	private int position;

	/**
	 * The index travels in the arguments Bundle under "fragmentID", so it is restored with the
	 * fragment; it must be 0, 1 or 2 to index guideImages.
	 */
	public static GuideFragment newInstance(int i) {
		GuideFragment content = new GuideFragment();
		Bundle args = new Bundle();
		args.putInt("fragmentID", i);
		content.setArguments(args);
		return content;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate; without arguments the first image is used.
		position = getArguments() != null ? getArguments().getInt("fragmentID") : 0;
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.guide_fragment, null);
		backgroundImage = (ImageView) rootView.findViewById(R.id.guide1_background_imgv);
		backgroundImage.setBackgroundResource(guideImages[position]);
		return rootView;
	}
}
