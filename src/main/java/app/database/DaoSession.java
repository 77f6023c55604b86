/*
 * Holds one session's DAO for the fishing spot table, built from the config that DaoMaster
 * registered. The constructor copies that config, gives the copy its own identity scope of the
 * requested type, and registers the DAO under FishingSpotBean.class so the base session can route
 * entity calls to it.
 */
package app.database;

import com.evmedor.go2.greendao.FishingSpotBeanDao;
import com.evmedor.seltalio.fishingspot.FishingSpotBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig fishingSpotBeanDaoConfig;
    public final FishingSpotBeanDao fishingSpotBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps this session's identity cache apart from other sessions made by the same
        // DaoMaster; a missing registration makes get return null and the constructor fail.
        fishingSpotBeanDaoConfig = daoConfigMap.get(FishingSpotBeanDao.class).clone();
        fishingSpotBeanDaoConfig.initIdentityScope(type);
        fishingSpotBeanDao = new FishingSpotBeanDao(fishingSpotBeanDaoConfig, this);
        registerDao(FishingSpotBean.class, fishingSpotBeanDao);
    }

    public void clear() {
        // Empties only this session's cached entities; rows in the database are untouched.
        fishingSpotBeanDaoConfig.clearIdentityScope();
    }


    public FishingSpotBeanDao getFishingSpotDao() {
        return fishingSpotBeanDao;
    }


}
