// Stands in for the app runtime: the gesture handling of a grid's item views (here, single taps).
package com.genexus.android.core.controls.grids.events;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import com.genexus.android.core.ui.Coordinator;

public class GridGestureEvents
{
	private final Runnable onSingleTap;

	/** The coordinator and view are those of the grid item; taps are watched on the view given to setup. */
	public GridGestureEvents(Coordinator coordinator, View view, Runnable onSingleTap)
	{
		this.onSingleTap = onSingleTap;
	}

	/** A tap that is neither part of a double tap nor a long press calls the callback once. */
	public void setup(View view)
	{
		GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener()
		{
			@Override
			public boolean onDown(MotionEvent e) { return true; }

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e)
			{
				onSingleTap.run();
				return true;
			}
		});
		view.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
	}
}
