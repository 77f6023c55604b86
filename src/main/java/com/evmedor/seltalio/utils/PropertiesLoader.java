/*
 * Loads key-value settings from the global.properties classpath resource into a Properties object.
 */
package com.evmedor.seltalio.utils;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * 配置文件加载工具类
 * */
public class PropertiesLoader {
	
	public static final String PROPERTIES_PATH = "/assets/global.properties";
	
	    /**
	     * 加载配置文件
	     */
	    public static Properties loadGlobalProperties(Context context) {
	        Properties properties = new Properties();
	        // A missing resource gives a null stream whose load failure is caught, so callers get
	        // an empty Properties.
	        try (InputStream in = PropertiesLoader.class.getResourceAsStream(PROPERTIES_PATH)) {
	            properties.load(in);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        return properties;
	    }
}
