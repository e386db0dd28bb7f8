package com.altazo.sdk.loader;

import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * A generic interface for pulling HTTP resources from the Altazo REST call.
 *
 */
public interface IResourceLoader
{
	public abstract ResponseWrapper loadPost(String url, Map<String, String> headerParams, boolean bypassAuthorization, String body,
			AltazoTaskObjects responseProgressListener)throws Throwable;

	public abstract ResponseWrapper loadGet(String url, Map<String, String> headerParams, boolean bypassAuthorization, String encoding,
			AltazoTaskObjects responseProgressListener) throws Throwable;

	public abstract ResponseWrapper loadPut(String url, Map<String, String> headerParams, boolean bypassAuthorization, String body,
			AltazoTaskObjects responseProgressListener)throws Throwable;

	public abstract ResponseWrapper loadDelete(String url, Map<String, String> headerParams, boolean bypassAuthorization, String encoding,
			AltazoTaskObjects responseProgressListener)throws Throwable;

	public abstract ResponseWrapper loadPostMultipart(String url, Map<String, String> headerParams, MultipartBody.Builder multipartEntity, boolean bypassAuthorization,
			String encoding, AltazoTaskObjects responseProgressListener)throws Throwable;

	public abstract ResponseWrapper loadPutMultipart(String url, Map<String, String> headerParams, MultipartBody.Builder multipartEntity, boolean bypassAuthorization,
			String encoding, AltazoTaskObjects responseProgressListener)throws Throwable;
	
	public abstract Object getClient();
	
	/**
	 * Add a text value to a multipart object.
	 * 
	 * @param name
	 * @param val
	 * @param mediaType
	 * @param parts
	 * @param bypassAuthorization
	 * @param responseProgressListener
	 */
	public abstract MultipartBody.Builder addTextToMultipartEntity(String name, String val, String mediaType, MultipartBody.Builder parts, boolean bypassAuthorization,
        AltazoTaskObjects responseProgressListener);
	
	/**
	 * Supply the file data.
	 * 
	 * @param name
	 * @param filename
	 * @param filepath
	 * @param mediaType
	 * @param parts
	 * @param bypassAuthorization
	 * @param responseProgressListener
	 */
	public abstract MultipartBody.Builder addFileToMultipartEntity(String name, String filename, String filepath, String mediaType, MultipartBody.Builder parts, boolean bypassAuthorization,
        AltazoTaskObjects responseProgressListener);
	
	/**
	 * Add a file to the multipart request.
	 * 
	 * @param filepath
	 * @param name
	 * @param filter
	 * @param multiPartEntity
	 * @param bypassAuthorization
	 * @param progressListener
	 */
	public abstract MultipartBody.Builder addFileToMultipartEntity(String filepath, String name, String filter, 
		MultipartBody.Builder multiPartEntity, boolean bypassAuthorization,
		AltazoTaskObjects progressListener);
	
	/**
	 * Add the bytes to the multipart entity.
	 * 
	 * @param value
	 * @param name
	 * @param lastModified
	 * @param type
	 * @param part
	 * @param bypass
	 * @param responseProgressListener
	 */
	public abstract MultipartBody.Builder addBytesToMultipartEntity(byte[] value, String name, String lastModified, String type, MultipartBody.Builder part, boolean bypass,
        AltazoTaskObjects responseProgressListener);
	
	/**
	 * Add the bytes to the multipart entity.
	 * 
	 * @param value
	 * @param name
	 * @param lastModified
	 * @param type
	 * @param part
	 * @param bypass
	 * @param responseProgressListener
	 */
	public abstract MultipartBody.Builder addBytesToMultipartEntity(Byte[] value, String name, String lastModified, String type, MultipartBody.Builder part, boolean bypass,
        AltazoTaskObjects responseProgressListener);
}
