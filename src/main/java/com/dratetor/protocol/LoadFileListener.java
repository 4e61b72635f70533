/*
 * Two callbacks for a file load, each given the path that finished or failed.
 */
package com.dratetor.protocol;

public interface LoadFileListener {

	void loadComplete(String path);

	void loadError(String path);
}
