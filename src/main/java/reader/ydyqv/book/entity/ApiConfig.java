package reader.ydyqv.book.entity;

/**
 * Endpoint paths are relative and are appended to baseUrl.
 */
public class ApiConfig {
    public static final String baseUrl = "http://203.0.113.10/m/";

    /** baseUrl, unless the JVM system property api.baseUrl names another address. */
    public static String getBaseUrl() {
        return System.getProperty("api.baseUrl", baseUrl);
    }

    /**查询配置*/
    public static final String queryConfigByKey = "api/queryConfigByKey";

    /**查询私密协议*/
    public static final String getPolicyInfo = "api/getPolicyInfo";

}
