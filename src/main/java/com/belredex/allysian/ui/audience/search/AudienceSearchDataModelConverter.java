package com.belredex.allysian.ui.audience.search;

import com.altazo.sdk.responses.AudienceResponse;

import java.util.ArrayList;
import java.util.List;

/** Turns found audiences into the rows of the handle list (id and name). */
public class AudienceSearchDataModelConverter implements AudienceSearchContract.DataModelConverter {

    @Override
    public List<AudienceSearchContract.DataModel> convert(List<AudienceResponse> responses) {
        List<AudienceSearchContract.DataModel> output = new ArrayList<>();
        if (responses != null) {
            for (AudienceResponse response : responses) {
                if (response != null) {
                    final Long id = response.getId();
                    final String name = response.getName();
                    output.add(new AudienceSearchContract.DataModel() {
                        @Override
                        public Long getAudienceId() {
                            return id;
                        }

                        @Override
                        public String getName() {
                            return name;
                        }
                    });
                }
            }
        }
        return output;
    }
}
