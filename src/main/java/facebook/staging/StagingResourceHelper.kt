/*
 * Builds, without executing it, a Graph API POST to me/staging_resources that uploads one image
 * given by Uri. A file Uri with a path is opened read-only as a file descriptor, while a content
 * Uri is passed as is. Both are wrapped with a mime type and stored under the file key, and any
 * other scheme raises ImageRequestException.
 */
package facebook.staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.internal.D_2
import dispatch.ImageRequestException
import java.io.File
import java.io.FileNotFoundException

@Throws(FileNotFoundException::class)
fun createStagingResource(
    accessToken: AccessToken?,
    imageUri: Uri,
    callback: D_2?,
): GraphRequest {
    val path = imageUri.path
    val parameters: GraphRequest.ParcelableResourceWithMimeType<*>
    val imageParams = Bundle(1)
    if ("file".equals(imageUri.scheme, ignoreCase = true) &&
        null != path
    ) {
        // ParcelFileDescriptor.open throws FileNotFoundException if the path cannot be opened,
        // which this function declares.
        parameters = GraphRequest.ParcelableResourceWithMimeType(ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY))
        imageParams.putParcelable("file", parameters)
    } else if ("content".equals(imageUri.scheme, ignoreCase = true)) {
        parameters = GraphRequest.ParcelableResourceWithMimeType(imageUri)
        imageParams.putParcelable("file", parameters)
    } else throw ImageRequestException("The image Uri must be either a file:// or content:// Uri")
    return GraphRequest(accessToken, "me/staging_resources", imageParams, HttpMethod.POST, callback)
}
