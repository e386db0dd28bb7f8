package com.belredex.allysian.domain.repository;

import com.belredex.allysian.domain.model.Experience;
import java.util.List;

import rx.Observable;

/**
 * Data access for the screens; implemented by ExperiencesRepository over the ServerAPI.
 */
public interface IExperienceRepository {

    Observable<List<Experience>> getUserExperiences();

    Observable<Experience> getCurrentUserExperience();
}
