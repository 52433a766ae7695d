package com.example.administrator.common;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.util.regex.Pattern;

public class GetDeviceInfo {
	private static String LOG_DEBUG = "common";
	private static FileReader fr;
	private static BufferedReader br;
	private static String _Type = "";
	private static String myTempPath = "";

	public static float GetCpuTemperature() {
		try {
			if (!myTempPath.isEmpty()) {
				String temp = Getlinetype(myTempPath);
				return GetTemp(temp, _Type);
			}

			File f = new File("/sys/class/thermal/");
			File[] files = f.listFiles(new FileFilter() {
				public boolean accept(File pathname) {
					if (Pattern.matches("thermal_zone[0-9]+",
							pathname.getName()))
						return true;
					return false;
				}
			});
			int nlen = files.length;
			for (int i = 0; i < nlen; i++) {
				String path = "/sys/class/thermal/thermal_zone" + i + "/type";
				String type = Getlinetype(path);
				if (type != null && (type.contains("cpu") || type.contains("tsens_tz_sensor"))) {
					path = "/sys/class/thermal/thermal_zone" + i + "/temp";
					String temp = Getlinetype(path);
					if (temp != null && !"0".equals(temp)) {
						_Type = type;
						myTempPath = path;
						return GetTemp(temp, type);
					}
				}
			}
		} catch (Exception e) {
			Log.e(LOG_DEBUG, "get temp failed" + e.toString());
		}
		return 0;
	}

	public static String Getlinetype(String path) throws Exception {
		String line = null;

		try {
			fr = new FileReader(path);
			br = new BufferedReader(fr);
			line = br.readLine();
		} catch (Exception e) {
			Log.e(LOG_DEBUG, "file read failed" + e.toString());
		} finally {
			try {
				if (fr != null) {
					fr.close();
					fr = null;
				}
				if (br != null) {
					br.close();
					br = null;
				}
			} catch (Exception e) {
				Log.e(LOG_DEBUG, "file close failed" + e.toString());
			}
		}
		return line;
	}

	public static float GetTemp(String temp, String type) {
		long tempa = Long.parseLong(temp);

		float tempb = 0;
		if (type.contains("cpu")) {
			tempb = (float) (tempa / 1000.0);
		} else if (type.contains("tsens_tz_sensor")) {
			if (tempa <= 100) {
				tempb = tempa;
			} else {
				tempb = (float) (tempa / 10.0);
			}
		}
		return tempb;
	}
}
