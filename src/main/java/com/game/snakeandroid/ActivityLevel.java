/*
 * Lists the level names from a string array resource. Tapping one opens ActivityCompanion with the
 * name of that level's progress file.
 */
package com.game.snakeandroid;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ActivityLevel extends Activity implements OnItemClickListener {

	String[] level;
	ListView lvLevel;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.level);

		level = getResources().getStringArray(R.array.level);

		lvLevel = (ListView) findViewById(R.id.lvLevel);
		lvLevel.setAdapter(new ArrayAdapter<String>(this, R.layout.rowlayout, R.id.label, level));

		lvLevel.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ActivityCompanion.class);
		
		// Position 0 gives "companion" and position p gives "companion" plus p+1, so position 1
		// becomes "companion2" and position 2 becomes "companion3". ActivityCompanion later reads
		// this suffix to choose the stage activity class.
		String numberLevel = (position == 0) ? "" : String.valueOf(position + 1);
		
		intent.putExtra("fileCompanion", "companion" + numberLevel);
		startActivity(intent);
	}
}
