package mvod.tools;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the file names that end with the given string, such as ".mvod".
 */
public class EndsWithFilter implements FilenameFilter {
	private String end;

	public EndsWithFilter(String end) {
		this.end = end;
		}

	public boolean accept(File dir, String name) {
		return name.endsWith(end);
		}
	}
