/*
 * Returns fixed sponsor data as Exhibitor values with no network access. fetchAll builds twenty
 * identical previews on every page. fetchDetails returns one full record with web and social
 * links, whatever id is passed.
 */
package com.obmebex.app.repositories.fixed;

import com.obmebex.app.repositories.resources.SponsorRepository;
import com.obmebex.app.values.Exhibitor;

import java.util.ArrayList;
import java.util.List;

public class FixedSponsorRepository implements SponsorRepository {

    @Override
    public List<Exhibitor> fetchAll(int page) {

        List<Exhibitor> exhibitors = new ArrayList<>();

        // The page is not consulted, so every page holds the same twenty entries.
        for(int i=0; i < 20; i++){
            exhibitors.add(createExhibitor());
        }

        return exhibitors;
    }


    @Override
    public Exhibitor fetchDetails(long id) {

        // This uses the full create factory, not createPreview, so the detail record carries its
        // links and location.
        return Exhibitor.create(1, "Github", "android.resource://com.obmebex.techHub2019/2131230890", "",
                "http://www.google.com", "",
                "Awesome Tech Company", "http://www.facebook.com",
                "http://www.twitter.com", "http://www.instagram.com",
                null, "", "São Paulo");

    }

    private Exhibitor createExhibitor(){
        return Exhibitor.createPreview(1, "Github", "android.resource://com.obmebex.techHub2019/2131230890", "","", "");
    }
}
