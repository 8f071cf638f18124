/*
 * Captures the context, its asset manager and the external storage root path with a trailing
 * separator appended; Storage itself declares no methods to use them.
 */
package com.dravivel.platform;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import com.dravivel.engine.Storage;

import java.io.File;

public class FileStorage implements Storage{
	Context context;
	AssetManager assets;
	String externalPath;

	public FileStorage(Context context) {
		this.context = context;
		this.assets = context.getAssets();
		this.externalPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
	}
}
