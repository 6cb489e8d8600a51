/*
 * A CommonProvider whose initFile ignores its settings and whose token hook always returns null.
 */
package com.bj58.fang.hugopenapi.client.provider;

import java.util.Properties;

public class OracleProvider extends CommonProvider{

    @Override
    protected String getTokenDistributelyByYourself(String tokenData) {
        return null;
    }

    @Override
    public void initFile(Properties provider) {
        
    }
    
}
