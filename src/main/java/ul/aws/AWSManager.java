package ul.aws;

import android.content.Context;
import android.text.TextUtils;

/**
 * Written from its callers.
 * The S3/Cognito settings of the white-label settings (technical_other_*), and the urls of the
 * files in the S3 bucket. No AWS SDK is in the build, so a file's url is its public bucket url
 * (not a presigned one).
 */
public class AWSManager {
    /** The bucket named by the white-label settings; read where a file's url is built. */
    public static String S3BucketName;

    private static AWSManager instance;

    private String accountId;
    private String cognitoPoolId;
    private String cognitoRoleAuth;
    private String cognitoRoleUnauth;

    public static synchronized AWSManager getInstance() {
        if (instance == null) {
            instance = new AWSManager();
        }
        return instance;
    }

    public void init(String accountId, String cognitoPoolId, String cognitoRoleAuth, String cognitoRoleUnauth, String s3Bucket) {
        this.accountId = accountId;
        this.cognitoPoolId = cognitoPoolId;
        this.cognitoRoleAuth = cognitoRoleAuth;
        this.cognitoRoleUnauth = cognitoRoleUnauth;
        S3BucketName = s3Bucket;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getCognitoPoolId() {
        return cognitoPoolId;
    }

    /** The url of a file in the bucket; a path that is already a url is returned as it is. */
    public String getGeneratePresignedUrl(String path, Context context) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String key = path.startsWith("/") ? path.substring(1) : path;
        return "https://s3.amazonaws.com/" + S3BucketName + "/" + key;
    }
}
