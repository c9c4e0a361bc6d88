package com.elbedor.lib.datasource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.elbedor.api.lib.datasource.ResolvableDatasource;
import com.elbedor.lib.base.MapResolver;

/**
 * Datasource over maps held in memory (each map one object).
 */
public class MapDatasource extends ResolvableDatasource {

	/**
	 * @param maps the objects, as maps of their attributes
	 */
	public MapDatasource(List maps) {
		super(toResolvables(maps));
	}

	private static List toResolvables(List maps) {
		List resolvables = new ArrayList(maps.size());
		for (Object map : maps) {
			resolvables.add(new MapResolver((Map) map));
		}
		return resolvables;
	}
}
