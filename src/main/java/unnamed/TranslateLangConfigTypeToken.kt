/*
 * Captures TranslateLangConfig as a Gson TypeToken type argument; only code in this module can
 * instantiate it.
 */
package unnamed

import com.alibaba.android.dingtalkim.i18n.aiautotranslate.languageconfig.idl.model.TranslateLangConfig
import com.google.gson.reflect.TypeToken

class TranslateLangConfigTypeToken internal constructor() : TypeToken<TranslateLangConfig>()
