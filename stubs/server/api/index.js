// Banners and hot words (IndexAPI).
module.exports = ({ data, state, Refusal }) => ({
});
