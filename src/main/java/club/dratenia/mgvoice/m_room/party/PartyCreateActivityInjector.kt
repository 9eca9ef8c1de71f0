package club.dratenia.mgvoice.m_room.party

import club.dratenia.mgvoice.core.model.find.party.RoomPartyConfig
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PartyCreateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Throws if the target is another class. Without a SerializationService, or when the extra is
     * absent, empty or parses to null, partyConfig keeps its current value.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?
        val substitute = target as? PartyCreateActivity
            ?: throw IllegalStateException("The target that needs to be injected must be PartyCreateActivity, please check your code!")

        serializationService?.let { serializationService ->
            substitute.intent?.extras?.getString("party_config")?.let { jsonValue ->
                if (jsonValue.isNotEmpty()) {
                    serializationService.parseObject<RoomPartyConfig>(jsonValue, PartyConfigTypeWrapper().type)?.let {
                        substitute.partyConfig = it
                    }
                }
            }
        }
    }
}
