package ul.aws;


/**
 * Written from its callers.
 */
public class AWSManager {
    public static String getInstance() {
        return null;
    }

    public static class S3BucketName {

    }
}
