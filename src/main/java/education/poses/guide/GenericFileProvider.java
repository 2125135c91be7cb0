/*
 * Extends FileProvider without overriding anything, so it behaves exactly like FileProvider under
 * its own class name.
 */
package education.poses.guide;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
